/*
 * Spinner listener that turns a category choice into a CategorySelected event carrying that
 * category's id, sent to the fragment's view model. If the adapter view is null, or the item at
 * the position is not a Category, nothing is sent. Clearing the selection is ignored.
 */
package app.gamedetail;

import android.view.View;
import android.widget.AdapterView;

import app.model.Category;

public final class CategorySelectListener implements AdapterView.OnItemSelectedListener {
  public final ChoosePlayersFragment fragment;

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    Object selected = null;
    Object item;
    if (adapterView != null) {
      item = adapterView.getItemAtPosition(position);
    } else {
      item = null;
    }

    if (item instanceof Category) {
      selected = item;
    }

    Category category = (Category)selected;
    if (category != null) {
      this.fragment.getViewModel().handleEvent(new GameDetailEvent.CategorySelected(category.id));
    }

  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  public CategorySelectListener(ChoosePlayersFragment fragment) {
    this.fragment = fragment;
  }
}
