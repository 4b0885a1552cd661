/*
 * Turns a spinner selection into a HomeEvent.CategorySelected carrying the chosen category's id
 * and passes it to the home activity's view model. A null parent or an item that is not a Category
 * is ignored, and clearing the selection does nothing.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import com.privovel.hangman.presentation.home.HomeActivity;

import app.model.Category;

public final class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
    public final HomeActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object itemAtPosition = parent != null ? parent.getItemAtPosition(position) : null;
        Category selectedCategory = (Category) (itemAtPosition instanceof Category ? itemAtPosition : null);
        if (selectedCategory != null) {
            activity.getViewModel().handleEvent(new HomeEvent.CategorySelected(selectedCategory.id));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public CategorySelectionListener(HomeActivity activity) {
        this.activity = activity;
    }
}
