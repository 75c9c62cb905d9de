import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class LocalModel {

    /**
     * Declared void, so Java treats this as an ordinary method, not a constructor.
     */
    public void LocalModel() {


    }

   
    public static synchronized void addRecord(String recordStoreName, String data) {
        RecordStore rs = null;
        try {
            // openRecordStore is static, so calling it through the null reference does not throw.
            // The store is created if it does not exist.
            rs = rs.openRecordStore(recordStoreName, true);
        } catch (Exception e) {
        }
        // Encoded with the platform default charset. getRecord decodes with the same default.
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
     * Returns the trimmed text of the last record in enumeration order, or "0" when the store is
     * missing or empty. With a null comparator the order is not defined, so "last" need not be the
     * newest record.
     */
    public static String getRecord(String recordStoreName) {
        String arr = new String();
        RecordEnumeration re = null;
        byte[] b = null;
        RecordStore rs = null;

        try {
            rs = rs.openRecordStore(recordStoreName, false);
        } catch (RecordStoreNotFoundException e) {
            arr = "0";
        } catch (Exception e) {
            System.out.println(e);
        }

        try {
            re = rs.enumerateRecords(null, null, false);
            if (re.numRecords() > 0) {

                for (int i = 0; i < re.numRecords(); i++) {

                    b = re.nextRecord();
                    arr = new String(b);
                    arr = arr.trim();
                }
            } else {

                arr = "0";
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
        
        return arr;

    }

    /**
     * Returns the trimmed text of the o-th record in enumeration order, or "0" when the store is
     * missing or empty. If o is out of range it returns "". For example, with 2 records and o = 5
     * the result is "".
     */
    public static String getRecord(String recordStoreName, int o) {
        String arr = new String();
        RecordEnumeration re = null;
        byte[] b = null;
        RecordStore rs = null;
        String str;
                
       
        try {
            // When the store is missing, rs stays null. enumerateRecords then throws, the
            // exception is caught, and the "0" set here is returned.
            rs = rs.openRecordStore(recordStoreName, false);
        } catch (RecordStoreNotFoundException e) {
            arr = "0";
        } catch (Exception e) {
            System.out.println(e);
        }

        try {
            re = rs.enumerateRecords(null, null, false);
            if (re.numRecords() > 0) {

                for (int i = 0; i < re.numRecords(); i++) {

                    b = re.nextRecord();
                    str = new String(b);
                    if (i == o) {
                        arr = str.trim();                        
                    }                    
                }
            } else {

                arr = "0";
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
        return arr;

    }
    
    
    public static int numRecord(String recordStoreName) {
        String arr = new String();
        RecordEnumeration re = null;
        byte[] b = null;
        RecordStore rs = null;
        int num = 0;

        try {
            rs = rs.openRecordStore(recordStoreName, false);
        } catch (RecordStoreNotFoundException e) {
            arr = "0";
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

    public static void deleteRecord(String recordStoreName) {
        RecordStore rs = null;
        try {
            // deleteRecordStore is static. It throws RecordStoreException while the store is still
            // open.
            rs.deleteRecordStore(recordStoreName);
            System.out.println("deleted");
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {            
            e.printStackTrace();
        }
    }
}
