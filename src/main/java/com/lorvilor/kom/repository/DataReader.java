package com.lorvilor.kom.repository;

/**
 * Reads data from a query.
 * <p>
 * Allows specifying the query to be created (table, columns, selection or a raw query), then
 * executing that query.
 */
public abstract class DataReader {
    private String table;
    private String selection;
    private String rawQuery;
    private String[] columns;

    public abstract String getString(String column);

    protected abstract void executeQuery();

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public abstract boolean hasNext();

    public abstract boolean getBoolean(String column);

    public abstract int getInt(String column);

    public abstract void moveNext();

    public abstract void close();

    public void setTable(String table) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    /**
     * Takes a complete SQL query. CursorDataReader runs it in place of table, columns and
     * selection.
     */
    public void setRawQuery(String query) {
        this.rawQuery = query;
    }

    public String[] getColumns() {
        return columns;
    }

    public String getSelection() {
        return selection;
    }

    public String getRawQuery() {
        return rawQuery;
    }

    /**
     * Runs the query with the current settings, then clears all of them. Each query must therefore
     * set its table, columns, selection or raw query again, and a raw query never carries over to
     * the next one.
     */
    public void runQuery() {
        executeQuery();

        table = null;
        selection = null;
        rawQuery = null;
        columns = null;
    }
}
