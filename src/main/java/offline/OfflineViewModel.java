/*
 * Backs the offline screens. It loads the user's policies and keeps only the travel ones, and it
 * reads, edits and saves a locally stored travel planner. Planner detail lives in a LiveData
 * filled by fetchDetail and emptied by clearDetail; findPolicyItem and removeItem work on whatever
 * planner it currently holds, so fetchDetail must have delivered a value first. Policy loading
 * goes through the application's policy service and reports progress as Loading or Idle. A network
 * status LiveData and the tutorial preferences are exposed for the screens.
 */
package offline;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.cache.LocalFileService;
import app.cache.TravelDocumentCache;
import app.cache.Planner;
import app.filepicker.DateUtilsKt;
import app.filepicker.NetworkStatusLiveData;
import app.filepicker.PreferenceStores;
import app.insurance.model.PolicyLoadState;
import app.tutorial.TutorialScreen;

import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import org.threeten.bp.LocalDate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import travel.schedule.PlannerContent;
import travel.schedule.TravelScheduleEvent;
import travel.schedule.TravelSchedules;

public class OfflineViewModel extends BaseViewModel {
    /**
     * Null until initDataSource runs, and null again after clearDetail.
     */
    private TravelDocumentCache dataSource;
    private final MutableLiveData<Planner> mutableDetailResult = new MutableLiveData<>();
    /**
     * The same object as mutableDetailResult, exposed as the public handle, so a write through
     * either is seen by both.
     */
    private final MutableLiveData<Planner> detailResult = this.mutableDetailResult;
    private final MutableLiveData<List<Policy>> mutablePolicies = new MutableLiveData<>();
    /**
     * The same object as mutablePolicies when constructed, and nothing here reassigns it.
     */
    private MutableLiveData<List<Policy>> policies = this.mutablePolicies;
    private final NetworkStatusLiveData repository;
    /**
     * Both fields point to one NetworkStatusLiveData created with the application.
     */
    private final NetworkStatusLiveData repositoryAlias;
    private final MutableLiveData<LoadState> mutableLoadState = new MutableLiveData<>();
    /**
     * The same object as mutableLoadState: Loading while a policy request is outstanding, and Idle
     * once its callback has run.
     */
    private final MutableLiveData<LoadState> loadState = this.mutableLoadState;
    private final PreferenceStores tutorialHelper;

    public enum ConnectionState {
        UNKNOWN,
        CONNECTED,
        DISCONNECTED
    }

    public enum LoadState {
        Loading,
        Idle
    }

    public OfflineViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        NetworkStatusLiveData offlineRepository = new NetworkStatusLiveData(application);
        this.repository = offlineRepository;
        this.repositoryAlias = offlineRepository;
        // The application's shared preferences, read for tutorial flags.
        this.tutorialHelper = getHlApplication().getSharedPreferencesService();
    }

    public final MutableLiveData<LoadState> getLoadState() {
        return this.loadState;
    }

    public final MutableLiveData<List<Policy>> getPolicies() {
        return this.policies;
    }

    public final MutableLiveData<Planner> getDetailResult() {
        return this.detailResult;
    }

    public final NetworkStatusLiveData getRepository() {
        return this.repositoryAlias;
    }

    public void initDataSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Replaces any previous source with the travel document from a new LocalFileService.
        this.dataSource = new LocalFileService(context).getTravelDocument();
    }

    public final TravelDocumentCache getDataSource() {
        return this.dataSource;
    }

    /**
     * The lookup runs on the calling thread, but postValue delivers the planner later on the main
     * thread, so getValue read right after this call may still return the previous planner;
     * observe the returned LiveData instead.
     */
    public MutableLiveData<Planner> fetchDetail(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "name");
        this.detailResult.postValue(new LocalFileService(context).findPlanner(str));
        return this.detailResult;
    }

    public boolean isTutorialShown(TutorialScreen tutorialScreen) {
        Intrinsics.checkNotNullParameter(tutorialScreen, "tutorial");
        return this.tutorialHelper.getAppPrefs().wasTutorialShown(tutorialScreen);
    }

    /**
     * Uses setValue, so this must be called on the main thread. Loading is set before the request
     * so the screen can show progress until the callback sets Idle; the callback also uses
     * setValue, so the service must invoke it on the main thread.
     */
    public final void loadPolicies() {
        this.mutableLoadState.setValue(LoadState.Loading);
        getHlApplication().getPolicyService().loadPolicies(new Function1<PolicyLoadState, Unit>() {
            @Override
            public Unit invoke(PolicyLoadState state) {
                OfflineViewModel.onPoliciesLoaded(OfflineViewModel.this, state);
                return Unit.INSTANCE;
            }
        });
    }

    // Keeps only travel products; any other result clears the list.
    private static void onPoliciesLoaded(OfflineViewModel viewModel, PolicyLoadState state) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Idle is set first, for every kind of result.
        viewModel.mutableLoadState.setValue(LoadState.Idle);
        if (state instanceof PolicyLoadState.Loaded) {
            MutableLiveData<List<Policy>> mutablePolicies = viewModel.mutablePolicies;
            Iterable<Policy> policies2 = ((PolicyLoadState.Loaded) state).getPolicies();
            ArrayList<Policy> arrayList = new ArrayList<>();
            for (Policy policy : policies2) {
                String productCode = policy.getProductCode();
                boolean keep = true;
                // Example: policies with codes TNV, XYZ and ENV, in that order, give a list of the
                // TNV and ENV policies with their order kept; a null product code matches none of
                // the three and is dropped.
                if (!Intrinsics.areEqual(productCode, "TNV") && !Intrinsics.areEqual(productCode, "TAV") && !Intrinsics.areEqual(productCode, "ENV")) {
                    keep = false;
                }
                if (keep) {
                    arrayList.add(policy);
                }
            }
            mutablePolicies.setValue(arrayList);
            return;
        }
        // Any state other than Loaded publishes an empty list rather than leaving the previous one
        // in place.
        viewModel.mutablePolicies.setValue(CollectionsKt.emptyList());
    }

    public final void clearDetail() {
        this.dataSource = null;
        // Uses setValue, so call it on the main thread; observers then receive null.
        this.detailResult.setValue(null);
    }

    /**
     * Walks the held planner in three stages. It parses the content, takes the first schedule
     * whose date, once parsed and reformatted with formatDateShortHyphen, equals the date
     * argument, and then takes the first event in that schedule with the given id. It returns null
     * when there is no planner, no parsed content, no schedules, no matching date or no matching
     * event.
     */
    public final TravelScheduleEvent findPolicyItem(String date, String id) {
        Object match;
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(id, "id");
        Planner f = this.detailResult.getValue();
        if (f == null) {
            return null;
        }
        PlannerContent parseData = f.parseData();
        Object event = null;
        if (parseData == null) {
            return null;
        }
        Iterable<TravelSchedules> schedules = parseData.getSchedules();
        if (schedules == null) {
            return null;
        }
        Iterator<TravelSchedules> it = schedules.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            // LocalDate.parse expects ISO local date text and throws DateTimeParseException
            // otherwise, so a malformed schedule date ends the search with an exception rather
            // than being skipped.
            LocalDate scheduleDate = LocalDate.parse(((TravelSchedules) match).getDate());
            Intrinsics.checkNotNullExpressionValue(scheduleDate, "parse(it.date)");
            if (Intrinsics.areEqual(DateUtilsKt.formatDateShortHyphen(scheduleDate), date)) {
                break;
            }
        }
        TravelSchedules travelSchedules = (TravelSchedules) match;
        if (travelSchedules == null) {
            return null;
        }
        Iterable<TravelScheduleEvent> events = travelSchedules.getEvents();
        if (events != null) {
            Iterator<TravelScheduleEvent> it2 = events.iterator();
            while (true) {
                if (it2.hasNext()) {
                    TravelScheduleEvent next = it2.next();
                    if (Intrinsics.areEqual(next.getId(), id)) {
                        event = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return (TravelScheduleEvent) event;
    }

    public final void removeItem(String date, String id) {
        Object match;
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(id, "id");
        // When no event matches, nothing is removed, saved or republished.
        TravelScheduleEvent findPolicyItem = findPolicyItem(date, id);
        if (findPolicyItem != null) {
            Planner f = this.detailResult.getValue();
            if (f != null) {
                // Parses the content again and finds the schedule by the same date rule as
                // findPolicyItem; the removal and the save both act on this parse.
                PlannerContent parseData = f.parseData();
                if (parseData != null) {
                    Iterable<TravelSchedules> schedules = parseData.getSchedules();
                    if (schedules != null) {
                        Iterator<TravelSchedules> it = schedules.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            }
                            match = it.next();
                            LocalDate scheduleDate = LocalDate.parse(((TravelSchedules) match).getDate());
                            Intrinsics.checkNotNullExpressionValue(scheduleDate, "parse(it.date)");
                            if (Intrinsics.areEqual(DateUtilsKt.formatDateShortHyphen(scheduleDate), date)) {
                                break;
                            }
                        }
                        TravelSchedules travelSchedules = (TravelSchedules) match;
                        if (travelSchedules != null) {
                            // Removes the found event; it is not replaced.
                            travelSchedules.removeEvent(findPolicyItem);
                        }
                    }
                }
                if (parseData != null) {
                    // Writes the content back to the planner's file, like the planner's own edits.
                    parseData.saveToFile(f.getContentPath());
                }
                // Hands the planner on again, so the screens showing it read the saved content.
                this.mutableDetailResult.setValue(f);
            }
        }
    }
}
