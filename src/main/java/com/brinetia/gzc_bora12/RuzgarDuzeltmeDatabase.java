/*
 * Wraps one SQLite table of correction values with insert, lookup, update and delete helpers. open
 * must run before any other method, because it builds the DBHelper and sets ourDatabase, which
 * every method uses; close shuts that helper. DBHelper creates the table on first use and, when
 * DATABASE_VERSION is raised, drops and recreates it. Rows arrive either one at a time through
 * ContentValues or in bulk as a raw SQL string, such as the one CSV.Read2 builds. The main lookup
 * matches five key columns and returns DuzeltmeDegeri.
 */
package com.brinetia.gzc_bora12;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RuzgarDuzeltmeDatabase {

    public static final String DATABASE_TABLE = "RuzgarDuzeltmeTable"; // Name of your DATABASE TABLE

    private static final String DATABASE_NAME = "RuzgarDuzeltmeDatabase.db";
    private static final int DATABASE_VERSION = 2;
    /**
     * Projection for the full-row queries; cursor columns are found by name, so the order here
     * does not change results.
     */
    private static final String[] COLUMNS = {
            /*1*/ "ID",
            /*2*/ "SilahTipi",
            /*3*/ "MuhimmatTipi",
            /*4*/ "Rakim",
            /*5*/ "Mesafe",
            /*6*/ "Sicaklik",
            /*7*/ "DuzeltmeDegeri"
    };

    /**
     * The same columns without ID, which AUTOINCREMENT fills; CSV.Read2 uses this order for its
     * INSERT column list.
     */
    public static final String[] COLUMNS_NOID = {
            "SilahTipi",
            "MuhimmatTipi",
            "Rakim",
            "Mesafe",
            "Sicaklik",
            "DuzeltmeDegeri"
    };

    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_SILAH_TIPI = "SilahTipi";
    public static final String COLUMN_MUHIMMAT_TIPI = "MuhimmatTipi";
    public static final String COLUMN_RAKIM = "Rakim";
    public static final String COLUMN_MESAFE = "Mesafe";
    public static final String COLUMN_SICAKLIK = "Sicaklik";
    public static final String COLUMN_DUZELTME_DEGERI = "DuzeltmeDegeri";
    private final Context ourContext;

    private SQLiteDatabase ourDatabase;
    private DBHelper ourHelper;

    public RuzgarDuzeltmeDatabase(Context ourContext) {
        this.ourContext = ourContext;
    }

    private static class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Rakim, Mesafe, Sicaklik and DuzeltmeDegeri have INTEGER affinity. SQLite therefore
            // stores a numeric string such as '100' as the integer 100 and '99.9' as a real, and
            // keeps non-numeric text as text.
            db.execSQL(
                    "CREATE TABLE " + DATABASE_TABLE + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_SILAH_TIPI + " TEXT NOT NULL, " +
                    COLUMN_MUHIMMAT_TIPI + " TEXT NOT NULL, " +
                    COLUMN_RAKIM + " INTEGER NOT NULL, " +
                    COLUMN_MESAFE + " INTEGER NOT NULL, " +
                    COLUMN_SICAKLIK + " INTEGER NOT NULL, " +
                    COLUMN_DUZELTME_DEGERI + " INTEGER NOT NULL" +
                    "); ");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // All stored rows are lost on an upgrade, so the data has to be inserted again
            // afterwards.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);
        }

    }

    public RuzgarDuzeltmeDatabase open() throws SQLException {
        // Each call makes a new helper and keeps only the latest one, so close releases only the
        // helper from the last open.
        ourHelper = new DBHelper(ourContext);
        ourDatabase = ourHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Throws NullPointerException if open was never called.
        ourHelper.close();
    }

    //-----------------------------------  INSERT SECTION  -----------------------------------//

    public long CreateSingleEntry(String[] column_values) {

        // column_values needs at least six entries in COLUMNS_NOID order; insert returns the new
        // row ID, or -1 on error.
        ContentValues cv = new ContentValues();
        // index ile tuple, column eşleştirmesi
        cv.put(COLUMN_SILAH_TIPI, column_values[0]);
        cv.put(COLUMN_MUHIMMAT_TIPI, column_values[1]);
        cv.put(COLUMN_RAKIM, column_values[2]);
        cv.put(COLUMN_MESAFE, column_values[3]);
        cv.put(COLUMN_SICAKLIK, column_values[4]);
        cv.put(COLUMN_DUZELTME_DEGERI, column_values[5]);

        return ourDatabase.insert(DATABASE_TABLE, null, cv);
    }

    public void CreateRawEntry(String[] column_values) {

        ourDatabase.execSQL(
                "INSERT INTO " +
                        DATABASE_TABLE + " ( " +
                        COLUMN_SILAH_TIPI + ", " +
                        COLUMN_MUHIMMAT_TIPI + ", " +
                        COLUMN_RAKIM + ", " +
                        COLUMN_MESAFE + ", " +
                        COLUMN_SICAKLIK + ", " +
                        COLUMN_DUZELTME_DEGERI + " )  " +
                        "VALUES ( 'Oil', '99.9', 'Oil', '99.9', 'Oil', '99.9' ), " +
                        "( 'Grass', '9.9', 'Grass', '9.9', 'Grass', '9.9' );");
    }

    public void CreateRawEntry(String QUERY_TOBE_EXECUTED) {

        // Runs a single statement with no bound arguments; invalid SQL throws SQLException.
        ourDatabase.execSQL(QUERY_TOBE_EXECUTED);
    }

    //-----------------------------------  SELECT SECTION  -----------------------------------//

    public String GetAllData() {

        String result = "";

        Cursor cursor = ourDatabase.query(
                DATABASE_TABLE,
                COLUMNS,
                null,
                null,
                null,
                null,
                null);

        int iID = cursor.getColumnIndex(COLUMN_ID);
        int iSilahTipi = cursor.getColumnIndex(COLUMN_SILAH_TIPI);
        int iSMuhimmat = cursor.getColumnIndex(COLUMN_MUHIMMAT_TIPI);
        int iRakim = cursor.getColumnIndex(COLUMN_RAKIM);
        int iMesafe = cursor.getColumnIndex(COLUMN_MESAFE);
        int iSicaklik = cursor.getColumnIndex(COLUMN_SICAKLIK);
        int iDuzeltmeDegeri = cursor.getColumnIndex(COLUMN_DUZELTME_DEGERI);

        cursor.moveToFirst();

        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty string is returned.
        while (!cursor.isAfterLast()) {

            // Each row becomes one line: the ID and then the six fields, separated by spaces.
            result = result + cursor.getString(iID) + " " +
                    cursor.getString(iSilahTipi) + " " +
                    cursor.getString(iSMuhimmat) + " " +
                    cursor.getString(iRakim) + " " +
                    cursor.getString(iMesafe) + " " +
                    cursor.getString(iSicaklik) + " " +
                    cursor.getString(iDuzeltmeDegeri) + "\n";

            cursor.moveToNext();
        }
        cursor.close();

        return result;
    }

    public String GetDuzeltmeDegeri(String silahTipi, String muhimmatTipi, String rak, String mes, String derece) {

        String RESULT = "0";

        String WHERE_CLAUSE = COLUMN_SILAH_TIPI + "=? AND " +
                COLUMN_MUHIMMAT_TIPI + "=? AND " +
                COLUMN_RAKIM + "=? AND " +
                COLUMN_MESAFE + "=? AND " +
                COLUMN_SICAKLIK + "=?";


        // Arguments bind to the "?" placeholders in order. Bound values have no affinity, so
        // SQLite applies numeric affinity when comparing them with an INTEGER column, and "100"
        // matches a stored 100.
        String[] WHERE_ARGS = {
                silahTipi,
                muhimmatTipi,
                rak,
                mes,
                derece
        };

        String[] COLUMNS = {COLUMN_DUZELTME_DEGERI};

        Cursor cursor = ourDatabase.query(
                DATABASE_TABLE,
                COLUMNS,
                WHERE_CLAUSE,
                WHERE_ARGS,
                null,
                null,
                COLUMN_ID);

        int iDuzeltmeDegeri = cursor.getColumnIndex(COLUMN_DUZELTME_DEGERI);

        cursor.moveToFirst();

        // Rows come ordered by ID and each match overwrites RESULT, so the highest ID wins.
        // Matches with ID 3 holding 5 and ID 7 holding 6 return "6"; with no match, "0" is
        // returned.
        while (!cursor.isAfterLast()) {

            RESULT = cursor.getString(iDuzeltmeDegeri);
            cursor.moveToNext();
        }
        cursor.close();

        return RESULT;
    }

    public long GetRowCount() {
        Cursor cursor = ourDatabase.query(
                DATABASE_TABLE,
                COLUMNS,
                null,
                null,
                null,
                null,
                null
        );

        long COUNT = 0;
        cursor.moveToFirst();

        // Counting by iteration gives the same number as cursor.getCount().
        while (!cursor.isAfterLast()) {
            COUNT++;
            cursor.moveToNext();
        }
        cursor.close();

        return COUNT;


    }

    public String GetDuzeltmeDegeri(long _id) throws SQLException {

        // The ID is a long, so concatenating it into the selection yields a plain numeric
        // comparison such as ID=42.
        Cursor cursor = ourDatabase.query(
                DATABASE_TABLE,
                COLUMNS,
                COLUMN_ID + "=" + _id,
                null,
                null,
                null,
                null);

        // When no row has this ID, moveToFirst returns false and null is returned.
        String RESULT = null;
        if(cursor.moveToFirst()) {

            RESULT = cursor.getString(cursor.getColumnIndex(COLUMN_DUZELTME_DEGERI));
        }
        cursor.close();

        return RESULT;

    }

    //-----------------------------------  UPDATE SECTION  -----------------------------------//

    public void UpdateEntry(long _id, String keyword_explanation) throws SQLException {

        // Writes the same string into all six data columns of the row with this ID; an unknown ID
        // updates nothing.
        ContentValues args = new ContentValues();
        args.put(COLUMN_SILAH_TIPI, keyword_explanation);
        args.put(COLUMN_MUHIMMAT_TIPI, keyword_explanation);
        args.put(COLUMN_RAKIM, keyword_explanation);
        args.put(COLUMN_MESAFE, keyword_explanation);
        args.put(COLUMN_SICAKLIK, keyword_explanation);
        args.put(COLUMN_DUZELTME_DEGERI, keyword_explanation);

        ourDatabase.update(DATABASE_TABLE, args, COLUMN_ID + "=" + _id, null);
    }

    //-----------------------------------  DELETE SECTION  -----------------------------------//

    public void DeleteSingleEntry(long _id) throws SQLException {
        ourDatabase.delete(DATABASE_TABLE, COLUMN_ID + "=" + _id, null);
    }

    public void DeleteAllEntry() throws SQLException {
        // A null where clause deletes every row; with AUTOINCREMENT, new rows still get IDs above
        // the largest ever used.
        ourDatabase.delete(DATABASE_TABLE, null, null);
    }
}
