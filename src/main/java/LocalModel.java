/*
 * Static helpers over MIDP record stores that treat each store as a list of text records.
 * addRecord appends a string, the two getRecord methods read text back, numRecord counts records
 * and deleteRecord removes a whole store. Each call opens and closes its store itself. The read
 * methods catch and print their failures, so callers see sentinel values instead: "0" for a
 * missing or empty store, an empty string for other failures, and a count of 0.
 */
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class LocalModel {

    public void LocalModel() {


    }

   
    public static synchronized void addRecord(String recordStoreName, String data) {
        RecordStore rs = null;
        try {
            // The store is created if it does not exist.
            rs = RecordStore.openRecordStore(recordStoreName, true);
        } catch (Exception e) {
        }
        // Bytes use the platform default encoding, and getRecord decodes them with new String the
        // same way.
        byte[] b2 = data.getBytes();
        try {
            rs.addRecord(b2, 0, b2.length);
            rs.closeRecordStore();
        } catch (RecordStoreException e) {
            
        }
        try {
            rs.closeRecordStore();
        } catch (Exception e) { 
        }
        

    }

    /**
     * Returns the trimmed text of the last record the enumeration yields, because each pass of the
     * loop overwrites result; "0" if the store is missing or empty.
     */
    public static String getRecord(String recordStoreName) {
        String result = new String();
        RecordEnumeration re = null;
        byte[] b = null;
        RecordStore rs = null;

        try {
            // On a missing store rs stays null, so the next block fails on rs and only prints; the
            // "0" set here is what gets returned.
            rs = RecordStore.openRecordStore(recordStoreName, false);
        } catch (RecordStoreNotFoundException e) {
            result = "0";
        } catch (Exception e) {
            System.out.println(e);
        }

        try {
            // With no filter or comparator every record is enumerated; keepUpdated false means the
            // enumeration does not follow later changes to the store.
            re = rs.enumerateRecords(null, null, false);
            if (re.numRecords() > 0) {

                for (int i = 0; i < re.numRecords(); i++) {

                    b = re.nextRecord();
                    result = new String(b);
                    result = result.trim();
                }
            } else {

                result = "0";
            }

            rs.closeRecordStore();
            re.destroy();            
        } catch (Exception e) {
            System.out.println(e);
        }
        try {
            rs.closeRecordStore();
        } catch (Exception e) {

        }
        
        return result;

    }

    /**
     * Returns the trimmed text of the index-th record in enumeration order, or "0" when the store
     * is missing or empty. If index is out of range it returns "". For example, with 2 records and
     * index = 5 the result is "".
     */
    public static String getRecord(String recordStoreName, int index) {
        String result = new String();
        RecordEnumeration re = null;
        byte[] b = null;
        RecordStore rs = null;
        String str;
                
       
        try {
            rs = RecordStore.openRecordStore(recordStoreName, false);
        } catch (RecordStoreNotFoundException e) {
            result = "0";
        } catch (Exception e) {
            System.out.println(e);
        }

        try {
            re = rs.enumerateRecords(null, null, false);
            if (re.numRecords() > 0) {

                // The loop visits every record even after the index-th one, so result ends as that
                // one record's text.
                for (int i = 0; i < re.numRecords(); i++) {

                    b = re.nextRecord();
                    str = new String(b);
                    if (i == index) {
                        result = str.trim();                        
                    }                    
                }
            } else {

                result = "0";
            }
            rs.closeRecordStore();
            re.destroy();
        } catch (Exception e) {
            System.out.println(e);
        }
        try {
            rs.closeRecordStore();
        } catch (Exception e) {

        }
        return result;

    }
    
    
    /**
     * Counts the records in the store. A missing store leaves rs null, the enumeration call fails
     * and only prints, and 0 is returned.
     */
    public static int numRecord(String recordStoreName) {
        RecordEnumeration re = null;
        RecordStore rs = null;
        int num = 0;

        try {
            rs = RecordStore.openRecordStore(recordStoreName, false);
        } catch (RecordStoreNotFoundException e) {
        } catch (Exception e) {
            System.out.println(e);
        }

        try {
            re = rs.enumerateRecords(null, null, false);
            num = re.numRecords();
        } catch (Exception e) {
            System.out.println(e);
        }

        try {
            rs.closeRecordStore();
        } catch (Exception e) {
            
        }
        
        return num;

    }

    /**
     * Removes the whole store and all its records; a missing store only prints a stack trace.
     */
    public static void deleteRecord(String recordStoreName) {
        try {
            // Throws RecordStoreException while the store is still open.
            RecordStore.deleteRecordStore(recordStoreName);
            System.out.println("deleted");
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {            
            e.printStackTrace();
        }
    }
}
