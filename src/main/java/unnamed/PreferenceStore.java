/*
 * Keeps string key/value pairs in a Hashtable and mirrors them to an RMS record store, one record
 * per pair written as key|value. The constructor opens or creates the named store and loads it at
 * once. putValue changes memory only, so changes last only after save, which rewrites the whole
 * store. drawSplash is a separate static helper that paints a white screen with
 * MainCanvas.splashImage and a centred waiting message.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// RMS preference storage
public class PreferenceStore
{

    public PreferenceStore()
    {
    }
    
    public static void drawSplash(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
        g.drawImage(MainCanvas.splashImage, GameState.screenWidth / 2, GameState.screenHeight / 2 - 20, 3);
        String s = "VUI L\u00d2NG \u0110\u1ee2I.....";
        FontRenderer.drawText(s, FontRenderer.centerOffset(s, GameState.screenWidth), GameState.screenHeight / 2 + 20, g);
    }


    // Creates or opens the given record store and loads its values
    public PreferenceStore(String storeName) throws RecordStoreException
    {
        this.storeName = storeName;
        values = new Hashtable();
        load();
    }

    // Returns the given string value from the storage
    public String getValue(String key)
    {
        return (String) values.get(key);
    }

    // Puts the given string in the storage under the given key
    public void putValue(String key, String value)
    {
        // Null is stored as the empty string, since Hashtable rejects null values. getValue
        // therefore returns null only for keys that were never put.
        if (value == null)
            value = "";
        values.put(key, value);
    }

    // Reads in the store's values from disk
    private void load() throws RecordStoreException
    {
        RecordStore store = null;
        RecordEnumeration e = null;
        try
        {
            store = RecordStore.openRecordStore(storeName, true);
            e = store.enumerateRecords(null, null, false);
            while (e.hasNextElement())
            {
                byte[] record = e.nextRecord();
                // Both here and in save, the conversion between String and bytes uses the
                // platform's default encoding.
                String entry = new String(record);
                // Splits at the first '|'. A key cannot hold '|', but a value can: "a|b|c" loads
                // as key "a" and value "b|c". A record with no '|' makes indexOf return -1, and
                // substring then throws.
                int div = entry.indexOf('|');
                String key = entry.substring(0, div);
                String value = entry.substring(div + 1);
                putValue(key, value);
            }
        }
        finally
        {
            // The enumeration and the store are released even when reading throws.
            if (e != null)
                e.destroy();
            if (store != null)
                store.closeRecordStore();
        }
    }

    // Writes out the store's values to disk
    public void save() throws RecordStoreException
    {
        RecordStore store = null;
        RecordEnumeration e = null;
        try
        {
            store = RecordStore.openRecordStore(storeName, true);
            e = store.enumerateRecords(null, null, false);
            // Every existing record is deleted first, so afterwards the store holds exactly the
            // pairs in memory.
            while (e.hasNextElement())
                store.deleteRecord(e.nextRecordId());

            for (Enumeration entries = values.keys(); entries.hasMoreElements();)
            {
                String key = (String) entries.nextElement();
                String value = getValue(key);
                String entry = key + '|' + value;
                byte[] bytes = entry.getBytes();
                store.addRecord(bytes, 0, bytes.length);
            }

        }
        finally
        {
            if (e != null)
                e.destroy();
            if (store != null)
                store.closeRecordStore();
        }
    }

    private String storeName;
    private Hashtable values;
}
