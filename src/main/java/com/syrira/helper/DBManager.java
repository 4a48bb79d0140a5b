/*
 * Wraps the dictionary SQLite database, which ships as an asset file. initializeDatabase copies
 * that file into the app's database path on first run. getInstance hands out a shared instance
 * with a writable connection, and the query methods turn cursor rows into Record objects.
 * initializeDatabase has to run before getInstance first opens the database. Opening it creates an
 * empty file, and after that databaseExists reports true, so the copy would be skipped.
 */
package com.syrira.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrira.model.Record;
import com.syrira.tamilvoicetranslator.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBManager {

    private final Context context;
    private SQLiteDatabase database;
    private static DBManager instance;
    /**
     * This helper is static and shared, and every constructor call replaces it.
     */
    private static DatabaseHelper databaseHelper;
    public DBManager(Context context) {
        this.context = context;
        databaseHelper = new DatabaseHelper(context);
    }

    /**
     * Checks only whether the file exists at the database path, not what it contains.
     */
    private boolean databaseExists() {
        boolean exists = true;
        try {
            File path = context.getDatabasePath(DatabaseHelper.dbName);
            if(!path.exists())
                // database doesn't exist yet.
                exists = false;

        } catch(SQLiteException e) {
            exists = false;
        }
        return exists;
    }

    public static DBManager getInstance(Context context) {
        // Builds a new instance and opens a writable connection when the instance, its connection
        // or the shared helper is null.
        if((instance ==  null) || (instance.database == null) || (databaseHelper == null) ) {
            instance = new DBManager(context);
            instance.database = databaseHelper.getWritableDatabase();
        }
        return instance;
    }

    public boolean isFavorite(long index) {

        // The numeric id is joined into the where clause. The result is true when at least one
        // favorites row has that word_id.
        Cursor cursor = database.query("favorites", new String[] { "word_id" },
                "word_id"+"="+index, null, null, null, null, null);

        if (cursor != null) {
            boolean exists = cursor.moveToFirst();
            cursor.close();
            return exists;
        }
        return false;
    }


    /**
     * Closes the database the shared helper opened, which is the same connection
     * getWritableDatabase returned to the instance.
     */
    public void closeDatabase() {
        if(databaseHelper != null)
            databaseHelper.close();
    }

    /**
     * Overwrites whatever file sits at the database path with the bundled asset, copying 1 KB at a
     * time.
     */
    public void copyDatabaseFromAssets() throws IOException {

        File dbFile = context.getDatabasePath(DatabaseHelper.dbName);

        InputStream myInput = context.getAssets().open(DatabaseHelper.dbFile);

        // Path to the just created empty db
        String outFilename = dbFile.getAbsolutePath();



        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFilename);

        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, so the loop stops there.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void initializeDatabase() throws IOException {
        if(!databaseExists()) {
            // create the empty database first, then overwrite it with the bundled copy
            databaseHelper.getReadableDatabase();

            // Closing here means the helper holds no open connection to the file that is about to
            // be replaced.
            closeDatabase();

            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, so a caller's IOException handler will
                // not catch a failed copy.
                throw new Error(e.getMessage());
            }

        }
    }

    public boolean clearHistory() {
        // Returns false when the history table was already empty.
        return database.delete("history", null, null)>0;
    }

    public boolean removeFavorite(long index) {
        return database.delete("favorites", "word_id" + "=" + index, null) > 0;
    }

    public ArrayList<Record> getRecordsFromTable(String tableName)
    {
        ArrayList<Record> records = new ArrayList<>();

        // tableName is used as given. The table must have all four of these columns, or
        // getColumnIndex fails.
        Cursor cursor = database.query(tableName,
                new String[]{"word_id", "urdu_word", "eng_word", "is_urdu"}, null, null, null, null, null);

        int wordId;
        String urduWord;
        String englishWord;
        int isUrdu;
        Record r ;
        if (cursor != null) {
            // A table with no rows gives back an empty list, not null.
            if (cursor.moveToFirst()) {
                do {
                    wordId = cursor.getInt(cursor.getColumnIndex("word_id"));
                    urduWord = cursor.getString(cursor.getColumnIndex("urdu_word"));
                    englishWord = cursor.getString(cursor.getColumnIndex("eng_word"));
                    isUrdu = cursor.getInt(cursor.getColumnIndex("is_urdu"));

                    r = new Record(wordId, isUrdu, urduWord, englishWord);

                    records.add(r);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return records;
    }

    /**
     * Reads every a_Group row and appends it to Constants.records, so a second call lists each
     * word twice.
     */
    public void loadAllWords() {

        ArrayList<Record> records = new ArrayList<>();

        Cursor cursor = database.query("a_Group",
                new String[]{"_id","word","meaning"}, null, null, null, null, null);

        int wordId;
        String word;
        String meaning;
        Record r ;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    wordId = cursor.getInt(cursor.getColumnIndex("_id"));
                    word = cursor.getString(cursor.getColumnIndex("word"));
                    meaning = cursor.getString(cursor.getColumnIndex("meaning"));

                    r = new Record(wordId, word, meaning);

                    records.add(r);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        Constants.records.addAll(records);

    }

	/**
	 * Returns null when no row has that _id; AlarmReceiver relies on this to skip its
	 * notification.
	 */
	public Record getRecordById(int index)
    {
		Cursor cursor = database.query(
			"a_Group",
			new String[]{"_id","word","meaning"}, "_id" + "=" + index, null, null, null, null, null);

		Record record = null;
		if (cursor != null) {
            if (cursor.moveToFirst()) {

                int wordId = cursor.getInt(cursor.getColumnIndex("_id"));
                String word = cursor.getString(cursor.getColumnIndex("word"));
                String meaning = cursor.getString(cursor.getColumnIndex("meaning"));

                record = new Record(wordId, word, meaning);
            }
         
		  cursor.close();
		}
		
        return record;
    }

    /**
     * column is spliced in as a column name; only prefix is bound. Prefix "ab" becomes "ab%",
     * matching values starting with ab. SQLite LIKE ignores ASCII case, and a % or _ inside prefix
     * acts as a wildcard.
     */
    public ArrayList<Record> searchByPrefix(String column, String prefix)
    {
        ArrayList<Record> records = new ArrayList<>();

        // Selects the same three columns as loadAllWords and getRecordById.
        String sql = "SELECT "+"_id" + ","
                + "word" + ","
                + "meaning" + " FROM " + "a_Group" + " WHERE " + column + " like ?";

        String word;
        String meaning;
        int wordId;
        Cursor cursor = database.rawQuery(sql, new String[]{prefix + "%"});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    wordId = cursor.getInt(cursor.getColumnIndex("_id"));
                    word = cursor.getString(cursor.getColumnIndex("word"));
                    meaning = cursor.getString(cursor.getColumnIndex("meaning"));
                    records.add(new Record(wordId, word, meaning));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return records;
    }

    /**
     * Tries an update first and inserts only when no row matched. The return value means two
     * different things: an update of 2 rows returns 2, but an insert that gets row id 57 returns
     * 57.
     */
    public int upsert(String tableName, String nullColumnHack, ContentValues cv, String whereClause, String[] whereArgs) {
        int count =  database.update (tableName, cv, whereClause, whereArgs);
        if(count == 0) {
           // insert returns the new row id, or -1 on failure, narrowed to int.
           count = (int)database.insert(tableName, nullColumnHack, cv);
        }
        return count;
    }


    /**
     * Opens the database file by its fixed name at version 1. onCreate creates no tables; the
     * tables queried here come from the asset copy.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        static final String dbName = "a_dictionary";
        /**
         * The asset name is the database name plus .sqlite.
         */
        static final String dbFile = dbName+".sqlite";

        DatabaseHelper(Context context) {
            super(context, dbName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

    }
}
