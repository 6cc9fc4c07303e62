/*
 * Stores items in one SQLite table and reads them back as class_items lists: all rows, rows
 * flagged as favorites, or rows in one category, plus a single-row lookup by ID. Each row holds an
 * ID, a title, a description, an image value, a favorite flag of 0 or 1, and a category number.
 * insert writes a row with the flag cleared, and updatefavorite flips it; the reader screens fetch
 * one row with getOne and call updatefavorite when the favorite icon is tapped. ReadFromfile
 * separately loads a text asset into one string.
 */
package garvirix.bnv_with_viewpager;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class dbmanager extends SQLiteOpenHelper {

    public static final String data_base = "datapro";
    public static final String table = "tablee";
    public static final String col_1 = "ID";
    public static final String col_title = "title";
    public static final String col_descr = "descr";
    public static final String col_img ="img";
    public static final String col_favorit ="col_favorit";


    public dbmanager( Context context) {
        super(context, data_base, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The column order here fixes the cursor positions 0 to 5 that every reader method reads
        // by index: ID, title, descr, img, col_favorit, cat. Because the col_favorit constant
        // equals its SQL name, the raw queries that write col_favorit literally hit this column.
        sqLiteDatabase.execSQL("create table "+ table
                +" ("+col_1 +" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                col_title +" TEXT," +
                col_descr+" TEXT," +
                col_img+" INTEGER," +
                col_favorit+" INTEGER," +
                "cat INTEGER" +
                ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Dropping the table discards every stored row, favorite flags included, and onCreate then
        // recreates it empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(sqLiteDatabase);
    }

    /**
     * The caller chooses the ID instead of letting AUTOINCREMENT pick one, and the favorite flag
     * always starts at 0. SQLiteDatabase.insert returns -1 on failure, for example when the ID
     * already exists, so false means no row was written.
     */
    public boolean insert (int ID , String title , String descr, int img,int cat){
        SQLiteDatabase sqLiteDatabase =this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(col_1,ID);
        contentValues.put(col_title,title);
        contentValues.put(col_descr,descr);
        contentValues.put(col_img,img);
        contentValues.put(col_favorit,0);
        contentValues.put("cat",cat);
        long ret = sqLiteDatabase.insert(table,null,contentValues);
        return ret != -1;
    }
    public ArrayList<class_items> getdat(){

        ArrayList<class_items>classItems = new ArrayList<>();
        SQLiteDatabase  sqLiteDatabase =this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from tablee",null);
        while (cursor.moveToNext()){
            classItems.add(new class_items(cursor.getInt(0),cursor.getString(1)
                    ,cursor.getString(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5)
            ));
        }
        cursor.close();
        return classItems;
    }

    public ArrayList<class_items> getdat_fav(){

        ArrayList<class_items>classItems = new ArrayList<>();
        SQLiteDatabase  sqLiteDatabase =this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from tablee where col_favorit = 1",null);
        while (cursor.moveToNext()){
            classItems.add(new class_items(cursor.getInt(0),cursor.getString(1)
                    ,cursor.getString(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5)
            ));
        }
        cursor.close();
        return classItems;
    }
    /**
     * The favorit argument is the item's current state, not the new one: 0 sets the flag to 1, and
     * any other value sets it to 0. For example, updatefavorite(5, 0) marks row 5 as a favorite,
     * and updatefavorite(5, 1) clears it.
     */
    public void updatefavorite(int id , int favorit ){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        if (favorit==0){
            sqLiteDatabase.execSQL("UPDATE tablee SET col_favorit = 1 WHERE ID = "+id);
        }else {
            sqLiteDatabase.execSQL("UPDATE tablee SET col_favorit = 0 WHERE ID = "+id);
        }
    }
    /**
     * A row with ID id_ast must exist, because the result of moveToFirst is not checked before the
     * columns are read.
     */
    public class_items getOne(int id_ast){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from tablee where ID = "+id_ast,null);
        cursor.moveToFirst();
        class_items item = new class_items(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5));
        cursor.close();
        return item;
    }


    /**
     * Reads the named asset line by line and joins the lines with no separator, since readLine
     * strips line endings: a file with the lines "ab" and "cd" returns "abcd".
     */
    public String ReadFromfile(String cat,Context context) {

        InputStreamReader inputreader = null;
        BufferedReader buffreader = null;
        InputStream is = null;
        StringBuilder text = new StringBuilder();

        try {
            is = context.getResources().getAssets().open(cat, AssetManager.ACCESS_RANDOM);
            inputreader = new InputStreamReader(is);
            buffreader = new BufferedReader(inputreader);
            String line;

            while ((line = buffreader.readLine()) != null) {
                text.append(line);
            }
        } catch (Exception ex) {

            // Any failure while opening or reading ends the loop, and the text gathered so far,
            // possibly empty, is still returned.
            ex.getMessage();
        } finally {
            try {
                if (inputreader != null)
                    inputreader.close();
                if (is != null)
                    is.close();
                if (buffreader != null)
                    buffreader.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return text.toString();
    }

    public ArrayList<class_items> in_category(int cat){
        ArrayList<class_items>classItems = new ArrayList<>();
        SQLiteDatabase  sqLiteDatabase =this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from tablee where cat="+cat,null);
        while (cursor.moveToNext()){
            classItems.add(new class_items(cursor.getInt(0),cursor.getString(1)
                    ,cursor.getString(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5)
            ));
        }
        cursor.close();
        return classItems;
    }
}
