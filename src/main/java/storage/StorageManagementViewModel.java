package storage;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

import java.util.ArrayList;

import app.cache.LocalFileService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the storage screen: the offline-storage header, the space the cached files use, and
 * the delete row.
 */
public final class StorageManagementViewModel extends BaseViewModel {
    private final MutableLiveData<ArrayList<SummaryView.SummaryItem>> items = new MutableLiveData<>();

    public StorageManagementViewModel(Application application) {
        super(application);
    }

    public LiveData<ArrayList<SummaryView.SummaryItem>> getItems() {
        return items;
    }

    /**
     * Measures the cache again, so call it after the cache has changed.
     */
    public void loadItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<SummaryView.SummaryItem> list = new ArrayList<>();
        // The rows are added in the order they are shown: header, usage, then delete.
        list.add(SummaryView.SummaryItem.OfflineStorageHeaderItem.INSTANCE);
        // The cache size is read from disk each time loadItems runs, so the row shows the cache as
        // it is at that call.
        list.add(new SummaryView.SummaryItem.StorageUsageItem(new LocalFileService(context).formatCacheSize()));
        list.add(SummaryView.SummaryItem.DeleteItem.INSTANCE);
        // LiveData.setValue must run on the main thread, so loadItems has to be called there.
        items.setValue(list);
    }
}
