/*
 * Robolectric tests run RuzgarDuzeltmeDatabase and CSV against one open database. The first test
 * adds two sample rows, changes and removes them by id, then bulk-loads the CSV file and looks
 * values up by their five-part key. The second test reads the same file raw.
 */
package com.brinetia.gzc_bora12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuzgarDuzeltmeDatabaseTest {

    @Test
    public void tableCallsWorkOnTheSameTable() {
        Context context = RuntimeEnvironment.getApplication();
        RuzgarDuzeltmeDatabase db = new RuzgarDuzeltmeDatabase(context).open();

        // An empty array adds the two sample rows, which GetAllData prints as the id followed by
        // the columns.
        db.CreateRawEntry(new String[0]);
        assertEquals("1 Oil 99.9 Oil 99.9 Oil 99.9\n2 Grass 9.9 Grass 9.9 Grass 9.9\n", db.GetAllData());
        assertEquals("9.9", db.GetDuzeltmeDegeri(2));

        db.UpdateEntry(1, "7");
        assertEquals("7", db.GetDuzeltmeDegeri(1));
        db.DeleteSingleEntry(2);
        assertEquals(1, db.GetRowCount());
        assertNull(db.GetDuzeltmeDegeri(2));

        // Read2 turns every data row, and nothing else, into one INSERT.
        db.CreateRawEntry(new CSV(context, "RuzgarDuzeltme_ALL.csv").Read2());
        // One sample row is left, plus the 252 rows from the file.
        assertEquals(1 + 252, db.GetRowCount());
        assertEquals("32", db.GetDuzeltmeDegeri("Tüfek", "MKE", "3000", "1200", "15"));
        // A key the table lacks gives "0" rather than null, unlike the id lookup after the delete.
        assertEquals("0", db.GetDuzeltmeDegeri("Tüfek", "MKE", "3000", "1225", "15"));
        assertTrue(db.GetAllData().endsWith(" Tüfek MKE 3000 1200 15 32\n"));
        db.close();
    }

    @Test
    public void readGivesTheHeaderThenEveryRowSplitOnCommas() {
        String[][] rows = new CSV(RuntimeEnvironment.getApplication(), "RuzgarDuzeltme_ALL.csv").Read();
        // 253 rows: the header plus the 252 data rows that Read2 inserts.
        assertEquals(253, rows.length);
        assertEquals("SilahTipi", rows[0][0]);
        assertEquals(6, rows[252].length);
        assertEquals("MKE", rows[252][1]);
    }
}
