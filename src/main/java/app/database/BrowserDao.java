/*
 * Static helpers that read and write the browser's SQLite tables hot, collect, history, search,
 * download and engine, each taking an open SQLiteDatabase from the caller. The query methods read
 * every row with a full-table query and map columns by position into model objects, so their
 * indices must follow the order the tables were created with. Insert methods build ContentValues
 * and return SQLiteDatabase.insert's row id, or -1 on failure; deletes and updates return the
 * affected row count. insertDownload relies on exists and deleteWhere to keep one row per url, and
 * currentDate stamps history and download rows.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.oblafen.horsebrowser.R;

import app.model2.CachedText;
import app.model2.DownloadTask;
import app.model2.SectionItem;
import app.model2.TextItem;
import app.model2.ConfigItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据库各表的增删改查方法
 */
public class BrowserDao {

    /**
     * 查询表 hot 的全部列
     *
     * @param db 数据库
     */
    public static ArrayList<DownloadTask> queryHot(SQLiteDatabase db) {
        ArrayList<DownloadTask> downloadTasks = new ArrayList<>();
        // 查询表 hot 的全部列
        Cursor cursor = db.query("hot", null, null, null,
                null, null, null);
        // Cursor 初始位置为 -1，调用 moveToNext() 下移一行
        while (cursor.moveToNext()) {
            // Positions follow the hot layout id, icon, title, url, so indices 2, 3 and 1 pass
            // title, url and icon; the second argument is fixed at 0 and the last at false.
            DownloadTask downloadTask = new DownloadTask(
                    // int id 是表 hot 的列
                    cursor.getInt(0), 0,
                    // String icon,String title,String url 也是
                    cursor.getString(2), cursor.getString(3), cursor.getString(1), false);
            downloadTasks.add(downloadTask);
        }
        cursor.close();
        return downloadTasks;
    }

    /**
     * 查询表 collect 的全部列
     */
    public static ArrayList<DownloadTask> queryCollect(SQLiteDatabase db) {
        ArrayList<DownloadTask> downloadTasks = new ArrayList<>();
        Cursor cursor = db.query("collect", null, null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            // Columns 1 and 2 are title and url in the collect layout id, title, url; this
            // constructor form takes true as its last argument, where queryHot passes false.
            DownloadTask downloadTask = new DownloadTask(
                    cursor.getInt(0), cursor.getString(1), cursor.getString(2), true);
            downloadTasks.add(downloadTask);
        }
        cursor.close();
        return downloadTasks;
    }

    /**
     * 查询表 history 的全部列，按 id 倒序，每个新日期前插入一条日期项
     */
    public static ArrayList<SectionItem> queryHistory(SQLiteDatabase db) {
        ArrayList<SectionItem> sectionItems = new ArrayList<>();
        Set<String> stamps = new HashSet<>();
        // Sorting by id descending lists the newest inserts first, which keeps rows of one date
        // together as long as dates only grow with id.
        Cursor cursor = db.query("history", null, null, null,
                null, null, "id DESC");
        SectionItem item;
        while (cursor.moveToNext()) {
            // int id 是表 history 的列
            int id = cursor.getInt(0);
            // String date 也是
            String date = cursor.getString(1);
            // String title 也是
            String title = cursor.getString(2);
            // String url 也是
            String url = cursor.getString(3);

            // The first row seen for each date adds a header item of kind 0 carrying that row's
            // id, then every row adds a kind 1 item; rows 5 and 4 on one date and row 3 on an
            // earlier one give header(5), 5, 4, header(3), 3.
            if (!stamps.contains(date)) {
                stamps.add(date);
                item = new SectionItem(id, 0, date);
                sectionItems.add(item);
            }
            item = new SectionItem(id, 1, title, url);
            sectionItems.add(item);
        }
        cursor.close();
        return sectionItems;
    }

    /**
     * 查询表 download 的全部列
     */
    public static ArrayList<CachedText> queryDownloads(SQLiteDatabase db) {
        ArrayList<CachedText> downloadTasks = new ArrayList<>();
        Cursor cursor = db.query("download", null, null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            // Indices follow the download layout id, name, md5, path, date, url, type; column 2,
            // md5, is not read.
            CachedText downloadTask = new CachedText();
            // id
            downloadTask.id = cursor.getInt(0);
            // name
            downloadTask.name = cursor.getString(1);
            // url
            downloadTask.url = cursor.getString(5);
            // date
            downloadTask.date = cursor.getString(4);
            // path
            downloadTask.path = cursor.getString(3);
            // type
            downloadTask.type = cursor.getString(6);
            downloadTasks.add(downloadTask);
        }
        cursor.close();
        return downloadTasks;
    }

    /**
     * 查询表 search 的全部列
     */
    public static ArrayList<TextItem> querySearches(SQLiteDatabase db) {
        ArrayList<TextItem> searches = new ArrayList<>();
        Cursor cursor = db.query("search", null, null, null,
                null, null, null);
        // Column 1 is the url text and column 2 the stored flag, where any value above 0 counts as
        // set.
        while (cursor.moveToNext()) {
            // String url 也是
            TextItem textItem = new TextItem(cursor.getInt(0), cursor.getString(1));
            // int search 是表 search 的列，对于这个列，只需要根据这一行的数据知道这个列的值就可以了
            textItem.setUrl(cursor.getInt(2) > 0);
            searches.add(textItem);
        }
        cursor.close();
        return searches;
    }

    /**
     * 查询表 engine 的全部列
     */
    public static List<ConfigItem> queryEngines(SQLiteDatabase db) {
        List<ConfigItem> configItems = new ArrayList<>();
        Cursor cursor = db.query("engine", null, null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            // Every engine gets the same search icon and false as its last argument; id, name and
            // url come from columns 0 to 2.
            ConfigItem configItem = new ConfigItem(
                    cursor.getInt(0),
                    R.drawable.ic_item_search,
                    // id -> cursor.getInt(0)
                    // name -> cursor.getString(1)
                    cursor.getString(1),
                    // url -> cursor.getString(2)
                    cursor.getString(2),
                    false);
            configItems.add(configItem);
        }
        cursor.close();
        return configItems;
    }

    public static long insertSearch(SQLiteDatabase db, String url, boolean isSelected) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        // The flag is stored as 1 or 0 for the integer search column, and querySearches reads it
        // back as greater than 0.
        values.put("search", isSelected ? 1 : 0);
        return db.insert("search", null, values);
    }

    public static long insertEngine(SQLiteDatabase db, String name, String url) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        return db.insert("engine", null, values);
    }

    public static long insertDownload(SQLiteDatabase db, String title, String md5, String path,
                                      String url, String type) {
        // An older row for the same url is removed first, so downloading a url again replaces its
        // entry with a new id and date.
        if (exists(db, "download", "url", url)) {
            deleteWhere(db, "download", "url", url);
        }
        ContentValues values = new ContentValues();
        values.put("name", title);
        values.put("url", url);
        values.put("path", path);
        values.put("md5", md5);
        values.put("date", currentDate());
        values.put("type", type);
        return db.insert("download", null, values);
    }

    public static long insertCollect(SQLiteDatabase db, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        return db.insert("collect", null, values);
    }

    public static long updateCollect(SQLiteDatabase db, int id, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        // Returns the number of collect rows whose id matched, 0 if none.
        return db.update("collect", values, "id=?", new String[]{String.valueOf(id)});
    }

    public static long insertHistory(SQLiteDatabase db, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        // The date is stored as yyyy-MM-dd text, which queryHistory groups by.
        values.put("date", currentDate());
        return db.insert("history", null, values);
    }

    public static long insertHot(SQLiteDatabase db, String title, String url, String icon) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        values.put("icon", icon);
        return db.insert("hot", null, values);
    }

    /**
     * delete
     * @param db
     * @param tableName
     */
    public static long clearTable(SQLiteDatabase db, String tableName) {
        // delete table_name，其中的数据会被删除，但是它仅仅是删除数据表中的数据，而数据表仍然存在
        return db.delete(tableName, null, null);
    }

    /**
     * delete where key = ?
     * @param db
     * @param table
     * @param key
     * @param value
     */
    public static long deleteWhere(SQLiteDatabase db, String table, String key, String value) {
        // Only the value is bound as a ? argument; table and key are placed into the SQL text as
        // given.
        return db.delete(table, key + "=?", new String[]{value});
    }

    public static long deleteById(SQLiteDatabase db, String table, int id) {
        return db.delete(table, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * select * from table_name where column_name = value  该方式用于查询 table_name 数据表中 column_name 列值等于 value 的所有记录
     * @param db
     * @param tableName
     * @param column
     * @param value
     */
    public static boolean exists(SQLiteDatabase db, String tableName, String column, String value) {
        // Fetches every matching row just to count it; true if at least one row has column equal
        // to value.
        Cursor cursor = db.query(tableName, null, column + "=?",
                new String[]{value}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    @SuppressLint("SimpleDateFormat")
    public static String currentDate() {
        Date date = new Date();
        // A new formatter per call, using the default time zone; the pattern yields year,
        // zero-padded month and zero-padded day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * @param db
     * @param tb_name
     */
    public static boolean dropTable(SQLiteDatabase db, String tb_name) {
        // drop table_name，其中的数据会被删除，数据表本身也不存在
        try {
            // Dropping a missing table makes execSQL throw; the exception is logged and reported
            // as false rather than propagated.
            String sql = "drop table " + tb_name;
            db.execSQL(sql);
        } catch (Exception e) {
            Log.e("deleteTable", e.toString());
            return false;
        }
        return true;
    }

    /**
     * create table tb_name (id integer primary key autoincrement,mediaId,title,path,toPath,pic,size integer,type integer)
     * @param db
     * @param tb_name
     */
    public static boolean createTable(SQLiteDatabase db, String tb_name) {
        try {
            // Only size and type carry a declared type, so SQLite accepts any value type in the
            // other columns; an existing table of that name makes execSQL throw and the method
            // return false.
            String sql = "create table " + tb_name +
                    " (id integer primary key autoincrement," +
                    "mediaId,title,path,toPath,pic,size integer,type integer)";
            db.execSQL(sql);
        } catch (Exception e) {
            Log.e("createTable", e.toString());
            return false;
        }
        return true;
    }
}
