package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * SqliteOpenHelper 是一个抽象类，我们通常会继承它，有两个抽象回调方法必须要实现：
 *
 * onCreate (SQLiteDatabase sqLiteDatabase) 它是在 第一次创建数据库的时候执行。
 *
 * onUpgrade (SQLiteDatabase sqLiteDatabase, int i, int i1) 当数据库更新的时候执行
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * hot表
     */
     public final String hotTableSql = "create table hot" +
            " (id integer primary key autoincrement,icon,title,url)";
    /**
     * collect表
     */
     public final String collectTableSql = "create table collect" +
            " (id integer primary key autoincrement,title,url)";
    /**
     * history表
     */
     public final String historyTableSql = "create table history" +
            " (id integer primary key autoincrement,date,title,url)";
    /**
     * search表
     */
     public final String searchTableSql = "create table search" +
            " (id integer primary key autoincrement,url,search integer)";
    /**
     * download表
     */
    public final String downloadTableSql = "create table download" +
            " (id integer primary key autoincrement,name,md5,path,date,url,type)";
    /**
     * engine表
     */
    public final String engineTableSql = "create table engine" +
            " (id integer primary key autoincrement,name,url)";

    /**
     * 数据库 辅助类
     * @param context   上下文
     * @param name      数据库名
     * @param factory   游标工厂
     * @param version   数据库版本
     */
    public DatabaseHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        // The version passed here decides when onUpgrade runs. onUpgrade makes no changes, so a
        // higher version leaves existing tables as they were.
        super(context, name, factory, version);
    }

    /**
     * onCreate 方法就是在根据构造方法中传入的数据库名，去创建一个对应的数据库表，该方法只会在第一次创建数据库的时候调用，在此之后都不会调用了。
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. Apart from id and search, columns
        // have no declared type. BrowserDao reads rows by column index, so column order in these
        // statements must stay. For hot: id 0, icon 1, title 2, url 3.
        db.execSQL(hotTableSql);
        db.execSQL(collectTableSql);
        db.execSQL(historyTableSql);
        db.execSQL(searchTableSql);
        db.execSQL(downloadTableSql);
        db.execSQL(engineTableSql);
    }

    /**
     * 数据库版本升高的时候，onUpgrade 方法就会被执行一次
     * @param db
     * @param oldVersion 历史版本
     * @param newVersion 最新版本
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
