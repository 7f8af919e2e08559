/*
 * Reads a comma-separated asset file, named at construction, in two ways. Read splits every line
 * into fields and returns them as rows of a string array. Read2 skips the first line and turns the
 * rest into one multi-row INSERT statement for RuzgarDuzeltmeDatabase.DATABASE_TABLE, using
 * FormatColumnValues to quote each row. Both size their arrays from two integer resources read in
 * the constructor. If an IOException occurs, each returns what it built up to that point.
 */
package com.brinetia.gzc_bora12;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CSV {

    Context context;
    String fileName;

    int csvFileLineCount = 0;
    int csvFileColumnCount = 0;

    public CSV(Context context, String fileName){
        this.fileName = fileName;
        this.context = context;
        this.csvFileLineCount = context.getResources().getInteger(R.integer.ruzgar_duzeltme_all_csv_file_line_count);
        this.csvFileColumnCount = context.getResources().getInteger(R.integer.ruzgar_duzeltme_all_csv_file_column_count);
    }


    public String[][] Read(){

        // The row count comes from a resource, so the asset must not have more lines than
        // csvFileLineCount; an extra line throws ArrayIndexOutOfBoundsException, which the
        // IOException handler does not catch. Rows past the file's end stay null.
        String[][] resultArray = new String[csvFileLineCount][csvFileColumnCount];

        BufferedReader reader = null;
        String message = "";

        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(this.fileName), "UTF-8"));
            String mLine;

            int LINEAR_ARRAY_COUNTER = 0;
            while ((mLine = reader.readLine()) != null) {

                //process line
                String[] splittedArray = mLine.trim().split("\\s*,\\s*");

                // The whole row is replaced by the split array, so each row has as many fields as
                // its line rather than csvFileColumnCount; the regex also drops spaces around
                // commas, turning "a , b,c" into a, b and c.
                resultArray[LINEAR_ARRAY_COUNTER] = splittedArray;

                LINEAR_ARRAY_COUNTER++;
            }
        }
        catch(IOException e) {
            message +=  e.getMessage() + "\n";
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    message +=  e.getMessage() + "\n";
                }
            }
        }

        return resultArray;
    }

    public String Read2(){

        String[][] resultArray = new String[csvFileLineCount][csvFileColumnCount];

        BufferedReader reader = null;
        String message = "";

        // Columns are listed in COLUMNS_NOID order, so every data line must hold six fields in
        // that order.
        String QUERY_GENERATOR = "INSERT INTO " + RuzgarDuzeltmeDatabase.DATABASE_TABLE + " ( " + TextUtils.join(",", RuzgarDuzeltmeDatabase.COLUMNS_NOID) + ") VALUES ";
        String VALUES = "";

        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(this.fileName), "UTF-8"));
            String mLine;

            int LINEAR_ARRAY_COUNTER = 0;
            while ((mLine = reader.readLine()) != null) {

                //process line
                String[] splittedArray = mLine.trim().split("\\s*,\\s*");

                // skip the header line
                if(++LINEAR_ARRAY_COUNTER == 1)
                    continue;


                // Each row becomes "('a','b',...)", joined to the rows before it by a comma.
                VALUES += (VALUES.isEmpty() ? "" : ",") + "(" + FormatColumnValues(splittedArray) + ")";

            }
        }
        catch(IOException e) {
            message +=  e.getMessage() + "\n";
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    message +=  e.getMessage() + "\n";
                }
            }
        }
        
        // Ends the statement. Fields must hold no single quote, because values are not escaped.
        return QUERY_GENERATOR + VALUES + ";";
    }

    // değer sonuna , koyar, tek bir satır dönderir. farklı bir standartı yok.
    public String FormatColumnValues(String[] columns) {

        String columnValues = "";

        // For example, ["a", "b"] gives 'a','b', and an empty array gives an empty string.
        for (int columnCount = 0; columnCount < columns.length; columnCount++){

            // son sütun ise , koyma
            if (columnCount == columns.length - 1)
                columnValues += "'" + columns[columnCount] + "'";
            else
                columnValues += "'" + columns[columnCount] + "',";
        }

        return columnValues;
    }
}
