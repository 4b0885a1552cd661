package app.ui.hangman

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    val recyclerView: RecyclerView,
    val onEndReached: () -> Unit
) : RecyclerView.OnScrollListener() {
    var ready = true
    var maxItemCount = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val itemCount = layoutManager.itemCount
        var visible = layoutManager.childCount

        // Only an item count beyond the largest one recorded arms a load, so scrolling back over
        // earlier items never repeats the callback.
        if (ready && itemCount > maxItemCount) {
            ready = false
            maxItemCount = itemCount
        }

        if (!ready) {
            visible += 2
            if (itemCount - first <= visible) {
                onEndReached()
                ready = true
            }
        }
    }
}
