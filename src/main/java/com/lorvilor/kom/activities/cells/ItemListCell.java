/*
 * A list with one row per entry read from BookRepository. Each row shows the entry's label with an
 * arrow, and a tap sends the entry's number to the ItemListener. Entries are loaded once in the
 * constructor, so getCount is already known when populate runs.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvilor.kom.activities.ItemListener;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.repository.DataReader;
import com.lorvilor.kom.settings.ResultBundle;

import java.util.List;

public class ItemListCell extends CellAdapter {

    private List items;
    private ItemListener listener;

    public ItemListCell(Context context, ResultBundle session) {
        super(context, session);
        loadItems();
    }

    private void loadItems() {
        DataReader dataReader = new CursorDataReader(getContext());
        items = new BookRepository(dataReader).findAll();
        // The reader is closed as soon as findAll returns. Rows are built later from the returned
        // list only.
        dataReader.close();
    }

    protected int getSelectedIndex() {
        return -1;
    }

    protected View createView(RelativeLayout cellContainer, final int pos) {
        cellContainer.addView(createLabel(((Question) items.get(pos)).getLabel(getContext())),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addArrow(cellContainer);

        return cellContainer;
    }

// ------------------------------------------------------ Behavior and Actions

    protected void onItemClicked(int pos) {
        Question item = (Question) items.get(pos);
        // The listener gets the entry's own number, not the row position.
        listener.onItemSelected(item.getNumber());
    }

// ------------------------------------------------------- Property Access

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return items.size();
    }

}
