/*
 * Feeds a list of categories to a spinner-style view, writing each category's name into the
 * txtCategoryName text view of a row. getView and getDropDownView both go through getCategoryView
 * and differ only in the layout they inflate, and getCount reads the same list that was handed to
 * the superclass.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.privovel.hangman.R;

import app.model.Category;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CategoryAdapter extends ArrayAdapter<Category> {
    public final List<Category> categories;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCategoryView(position, convertView, parent, R.layout.list_item_category);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCategoryView(position, convertView, parent, R.layout.list_item_category_drop_down);
    }

    /**
     * Inflates only when no recycled view is passed in; for a position past the end of the list
     * getOrNull gives null, and the view comes back with its text untouched.
     */
    public final View getCategoryView(int position, View convertView, ViewGroup parent, int viewResource) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(viewResource, parent, false);
        }
        Category category = CollectionsKt.getOrNull(categories, position);
        if (category != null) {
            TextView tv = (TextView) convertView.findViewById(R.id.txtCategoryName);
            tv.setText(category.categoryName);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public CategoryAdapter(Context context, List<Category> items) {
        // Resource 0 is never inflated by the superclass, because both view methods are overridden
        // to inflate their own layouts.
        super(context, 0, items);
        this.categories = items;
    }
}
