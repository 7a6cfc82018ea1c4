/*
 * Wraps the app's SQLite database in a SQLiteOpenHelper subclass that creates four tables, drops
 * and rebuilds them on a version change, and gives subclasses small insert, update, delete and
 * query helpers. Queries pass through shared state: a subclass writes SQL into Query, then calls
 * GetResult or GetCount, which run whatever Query holds at that moment, so the assignment must
 * come first.
 */
package com.galmenex.isminesmasi.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;

@SuppressWarnings("ALL")
public class AhbkDatabaseHelper  extends SQLiteOpenHelper
{

    /**
     * Each query method overwrites this before running it, so one instance cannot build two
     * queries at once.
     */
    protected String Query;
    /**
     * GetCount sets this to the last row count, or to 0 when it caught an exception while
     * counting.
     */
    public int Count = 0;
    public int insertID;


    public AhbkDatabaseHelper(Context context)
    {

        // The schema version comes from AhbkApplicationConfig; a higher value makes the platform
        // run onUpgrade on the next open.
        super(context, DatabaseStatikler.VERITABANI, null, new AhbkApplicationConfig(context).getDatabaseVersion());
    }



    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // None of these statements uses IF NOT EXISTS, so this succeeds only when all four tables
        // are absent, which is why both rebuild paths drop them first.
        db.execSQL(DatabaseStatikler.CREATE_TABLE_ISIMLER);
        db.execSQL(DatabaseStatikler.CREATE_TABLE_ESMALAR);
        db.execSQL(DatabaseStatikler.CREATE_TABLE_ZIKIR_GECMISI);
        db.execSQL(DatabaseStatikler.CREATE_TABLE_SSS);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {


        // Any version change, whatever oldVersion and newVersion are, discards every row,
        // including the favori flags and the zikirgecmisi rows, and leaves empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.ISIMLER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.ESMALAR_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.ZIKIR_GECMISI_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.SSS_TABLE);
        onCreate(db);
    }


    protected void Update(String table, String columnName, String value, int id)
    {
        SQLiteDatabase sqldb = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(columnName, value);
        // The row is matched by the id column only; an unknown id updates nothing and raises no
        // error.
        String whereClause = "id=" + id;
        sqldb.update(table, contentValues, whereClause, null);

    }

    protected void Update(String table, String columnName, int value, int id)
    {
        SQLiteDatabase sqldb = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(columnName, value);
        String whereClause = "id=" + id;
        sqldb.update(table, contentValues, whereClause, null);

    }

    protected void Update(String table, String columnName, boolean value, int id)
    {
        SQLiteDatabase sqldb = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(columnName, value);
        String whereClause = "id=" + id;
        sqldb.update(table, contentValues, whereClause, null);

    }

    protected void Update(String table, String columnName, float value, int id)
    {
        SQLiteDatabase sqldb = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(columnName, value);
        String whereClause = "id=" + id;
        sqldb.update(table, contentValues, whereClause, null);

    }

    protected void Delete(String table, String columnName, int id)
    {
        // Unlike Update, the caller picks the match column, and every row where that column equals
        // id is removed.
        getWritableDatabase().delete(table, columnName + "=" + id, null);
    }

    protected Cursor GetResult()
    {
        SQLiteDatabase sqldb = getReadableDatabase();
        Cursor cursor = null;
        try
        {
            // The caller must close the returned cursor; a NullPointerException from rawQuery is
            // printed and null is returned.
            cursor = sqldb.rawQuery(Query, null);
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        return cursor;
    }

    protected int GetCount()
    {
        SQLiteDatabase sqldb = getReadableDatabase();
        Cursor cursor = sqldb.rawQuery(Query, null);
        try
        {
            Count = cursor.getCount();

        } catch (NullPointerException e)
        {
            e.printStackTrace();
            Count = 0;
        } catch (Exception e)
        {
            e.printStackTrace();
            Count = 0;
        }
        cursor.close();

        return Count;
    }

    protected long Add(String table, ContentValues contentValues)
    {
        SQLiteDatabase sqldb = getWritableDatabase();
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        return sqldb.insert(table, null, contentValues);
    }

    /**
     * Does the same drop and recreate as onUpgrade, but can be called at any time without a
     * version change.
     */
    public void GuncellemeDatabase(){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.ISIMLER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.ESMALAR_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.ZIKIR_GECMISI_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseStatikler.SSS_TABLE);
        onCreate(db);
    }
}
