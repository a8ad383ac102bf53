package com.alnevex.nutil.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * One SQLite table of model objects. Each column declared in defineColumns holds the public field
 * of T with the same name; the primary key column identifies a row.
 *
 * @param <T> model class, with a public no-argument constructor
 */
public abstract class ModelDatabase<T> extends SQLiteOpenHelper {

    /** Column type codes of addColumn. */
    private static final byte TYPE_TEXT = 2, TYPE_REAL = 4;
    /** Option flag of addColumn: the column may not be null. */
    private static final byte OPTION_REQUIRED = 1;

    private final String tableName;
    private final Class<T> modelClass;
    private final List<String> columns = new ArrayList<String>();
    private final List<String> columnDefs = new ArrayList<String>();

    /**
     * @param dbPathTemplate database file name
     * @param aliasName      table name
     * @param limits         schema version
     */
    public ModelDatabase(String dbPathTemplate, String aliasName, Context context, Class<T> cls, int limits) {
        super(context.getApplicationContext(), dbPathTemplate, null, limits);
        this.tableName = aliasName;
        this.modelClass = cls;
        defineColumns();
    }

    /** Name of the primary key column. */
    public abstract String getPrimaryKey();

    /** Declares the columns through addColumn. */
    public abstract void defineColumns();

    /**
     * @param options OPTION_REQUIRED (1) for a NOT NULL column
     * @param type    1 integer, 2 text, 4 real
     * @param length  text length, 0 for none
     */
    protected void addColumn(String name, byte options, byte type, int length) {
        String sqlType = type == TYPE_TEXT ? "TEXT" : type == TYPE_REAL ? "REAL" : "INTEGER";
        String def = name + " " + sqlType + (length > 0 ? "(" + length + ")" : "");
        if (name.equals(getPrimaryKey()))
            def += " PRIMARY KEY";
        if ((options & OPTION_REQUIRED) != 0)
            def += " NOT NULL";
        columns.add(name);
        columnDefs.add(def);
    }

    protected void addColumn(String name, byte type, int length) {
        addColumn(name, (byte) 0, type, length);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (");
        for (int i = 0; i < columnDefs.size(); i++)
            sql.append(i == 0 ? "" : ", ").append(columnDefs.get(i));
        db.execSQL(sql.append(")").toString());
    }

    /** An older table is dropped and made again with the current columns. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    /**
     * The rows that meet the where clause, or all rows for null.
     */
    public List<T> query(String where) {
        List<T> result = new ArrayList<T>();
        Cursor cursor = getReadableDatabase().query(tableName, null, where, null, null, null, null);
        try {
            while (cursor.moveToNext())
                result.add(toModel(cursor));
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Inserts the model, replacing a row with the same primary key. */
    public void insert(T model) {
        ContentValues values = new ContentValues();
        for (String column : columns) {
            Object value = readField(model, column);
            if (value == null)
                values.putNull(column);
            else if (value instanceof Float || value instanceof Double)
                values.put(column, ((Number) value).doubleValue());
            else if (value instanceof Number)
                values.put(column, ((Number) value).longValue());
            else
                values.put(column, value.toString());
        }
        getWritableDatabase().insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Deletes the model's row. */
    public void delete(T model) {
        Object key = readField(model, getPrimaryKey());
        deleteByKey(key == null ? null : key.toString());
    }

    /** Deletes the row with this primary key. */
    public void deleteByKey(String key) {
        getWritableDatabase().delete(tableName, getPrimaryKey() + " = ?", new String[]{key});
    }

    private T toModel(Cursor cursor) {
        try {
            T model = modelClass.newInstance();
            for (String column : columns) {
                int index = cursor.getColumnIndex(column);
                Field field = modelClass.getField(column);
                Class<?> type = field.getType();
                if (index < 0 || cursor.isNull(index))
                    continue;
                if (type == float.class || type == Float.class)
                    field.set(model, cursor.getFloat(index));
                else if (type == double.class || type == Double.class)
                    field.set(model, cursor.getDouble(index));
                else if (type == int.class || type == Integer.class)
                    field.set(model, cursor.getInt(index));
                else if (type == long.class || type == Long.class)
                    field.set(model, cursor.getLong(index));
                else if (type == short.class || type == Short.class)
                    field.set(model, cursor.getShort(index));
                else if (type == boolean.class || type == Boolean.class)
                    field.set(model, Boolean.parseBoolean(cursor.getString(index)));
                else if (type == char.class || type == Character.class)
                    field.set(model, cursor.getString(index).charAt(0));
                else
                    field.set(model, cursor.getString(index));
            }
            return model;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName() + " from " + tableName, e);
        }
    }

    private Object readField(T model, String column) {
        try {
            return modelClass.getField(column).get(model);
        } catch (Exception e) {
            throw new IllegalStateException("No public field " + column + " in " + modelClass.getName(), e);
        }
    }
}
