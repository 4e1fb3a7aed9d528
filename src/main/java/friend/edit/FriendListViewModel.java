/*
 * Publishes the list of stored friends as live data, either all of them or those whose name
 * contains a search string. Each call reads every record through the DAO, maps it with
 * EditableInsuredPerson.Companion.fromRecord, and replaces the published list. Because
 * LiveData.setValue must run on the main thread, both loaders must be called there, and so the
 * database read runs there too.
 */
package friend.edit;

import kotlin.text.StringsKt;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.insured.EditableInsuredPerson;
import app.table.FriendListTable;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FriendListViewModel extends BaseViewModel {
   /**
    * This mutable holder is private; friends exposes the same object typed as read-only LiveData.
    */
   private final MutableLiveData<List<EditableInsuredPerson>> friendsSource = new MutableLiveData<>();
   private final LiveData<List<EditableInsuredPerson>> friends;

   public FriendListViewModel(Application application) {
      super(application);
      this.friends = this.friendsSource;
   }

   public final LiveData<List<EditableInsuredPerson>> getFriends() {
      return this.friends;
   }

   /**
    * Reads every stored friend and maps each record to an EditableInsuredPerson. The read runs on the
    * calling thread.
    */
   public final void loadFriends() {
      MutableLiveData<List<EditableInsuredPerson>> source = this.friendsSource;
      Iterable<FriendListTable> records = ((HlApplication)this.getApplication()).getDatabase().friendListDao().getAll();
      // Sets the capacity from the record count when the result is a Collection, and uses 10
      // otherwise.
      List<EditableInsuredPerson> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
      Iterator<FriendListTable> iterator = records.iterator();

      while(iterator.hasNext()) {
         FriendListTable record = iterator.next();
         EditableInsuredPerson.InsuredPersonFactory factory = EditableInsuredPerson.Companion;
         Application application = this.getApplication();
         mapped.add(factory.fromRecord(application, record));
      }

      source.setValue(mapped);
   }

   /**
    * A null or empty query falls back to the full list.
    */
   public final void searchFriends(String query) {
      if(query == null || query.length() == 0) {
         this.loadFriends();
      } else {
         MutableLiveData<List<EditableInsuredPerson>> source = this.friendsSource;
         Iterable<FriendListTable> records = ((HlApplication)this.getApplication()).getDatabase().friendListDao().getAll();
         List<EditableInsuredPerson> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
         Iterator<FriendListTable> recordIterator = records.iterator();

         while(recordIterator.hasNext()) {
            FriendListTable record = recordIterator.next();
            EditableInsuredPerson.InsuredPersonFactory factory = EditableInsuredPerson.Companion;
            Application application = this.getApplication();
            mapped.add(factory.fromRecord(application, record));
         }

         List<EditableInsuredPerson> matches = new ArrayList<>();
         Iterator<EditableInsuredPerson> friendIterator = mapped.iterator();

         while(friendIterator.hasNext()) {
            EditableInsuredPerson friend = friendIterator.next();
            // The match uses "surname givenName" with one space and is case-sensitive, since
            // ignoreCase is false. For example, surname "Smith" and given name "Ann" give "Smith
            // Ann", which matches "h An" but not "smith".
            String fullName = friend.getSurname() + " " + friend.getGivenName();
            if(StringsKt.contains(fullName, query, false)) {
               matches.add(friend);
            }
         }

         source.setValue(matches);
      }

   }
}
