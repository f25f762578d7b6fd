/*
 * Finds contacts for ContactArrayAdapter by querying the device contacts provider on every filter
 * run rather than narrowing the adapter's list. It keeps names that contain the typed text and
 * have a usable phone number. performFiltering runs on Filter's worker thread and builds a new
 * list. publishResults then swaps that list into adapter.items and notifies the view. When
 * sdkVersion is 4 it reads the legacy people provider; every other level uses ContactsContract
 * with a second phone query per contact.
 */
package com.mellelia.ahlandcall.adapter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class ContactFilter extends Filter {
    final ContactArrayAdapter adapter;

    ContactFilter(ContactArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();

        // The adapter's items are copied once, under adapter.lock, on the first filter run. Later
        // runs keep that first copy.
        if (adapter.filteredItems == null) {
            synchronized (adapter.lock) {
                adapter.filteredItems = new ArrayList<String>(adapter.items);
            }
        }
        // A null or empty constraint returns an empty list. Clearing the text therefore empties
        // the suggestions instead of restoring them.
        if (constraint != null && constraint.length() != 0) {
            // The text is wrapped as %text% for LIKE, so it matches anywhere in the name: "an"
            // matches both "Joan" and "Andy". A % or _ in the typed text acts as a wildcard.
            String prefix = constraint.toString().toLowerCase();

            ArrayList<String> filteredItems = new ArrayList<String>();

            ContentResolver resolver = adapter.context.getContentResolver();
            Cursor cur = null;
            String[] projection;

            // Check Android SDK/OS and build the projection based on that
            if (adapter.sdkVersion == 4) {
                // On the legacy provider, the name and number come back in the same row, so no
                // second query is needed.
                projection = new String[]{"name", "number"};

                String name = "";
                String number = "";
                try {
                    cur = resolver.query(Uri.parse("content://contacts/people"), projection,
                            "name like ?", new String[]{"%" + prefix + "%"}, null);
                    if (cur != null) {
                        while (cur.moveToNext()) {
                            name = cur.getString(cur.getColumnIndexOrThrow("name"));
                            number = cur.getString(cur.getColumnIndexOrThrow("number"));
                            // A name is kept only if the name and number are both non-blank and
                            // the whole number is at most four digit runs joined by single dashes.
                            // "555-1234" passes, while "+1 555" fails because of the plus sign and
                            // the space.
                            if (name != null && !name.trim().equals("") && number != null && !number
                                    .trim().equals("") && number.matches("\\d*[-]?\\d*[-]?\\d*[-]?"
                                    + "\\d*")) {
                                filteredItems.add(name);
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // keep the names found so far
                } finally {
                    // The cursor is closed on every path, including after an exception part-way
                    // through the rows.
                    if (cur != null) cur.close();
                }
            } else {
                Cursor phones = null;
                // This first projection only finds contacts. The numbers come from a separate
                // per-contact query below.
                projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts
                        .DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};

                try {
                    cur = resolver.query(Uri.parse("content://com.android.contacts/contacts"),
                            projection, "display_name like ?", new String[]{"%" + prefix + "%"}
                            , null);
                    if (cur != null) {
                        while (cur.moveToNext()) {

                            long contactId = cur.getLong(cur.getColumnIndexOrThrow(ContactsContract
                                    .Contacts._ID));
                            String name = cur.getString(cur.getColumnIndexOrThrow(ContactsContract
                                    .Contacts.DISPLAY_NAME));
                            String hasPhone = cur.getString(cur.getColumnIndexOrThrow
                                    (ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // Blank names are skipped before any phone query is made.
                            if (name != null && !name.trim().equals("")) {
                                String phoneNumber = null;
                                // Only contacts whose has-phone flag is "1" get the per-contact
                                // phone query. Others end with a null number and are dropped.
                                if (hasPhone.compareTo("1") == 0) {
                                    try {
                                        projection = new String[]{ContactsContract
                                                .CommonDataKinds.Phone.NUMBER};
                                        // The numeric contact id is joined straight into the
                                        // selection, for example "contact_id = 42", and the rows
                                        // are read until the first non-null number.
                                        phones = resolver.query(Uri.parse("content://com.android" +
                                                ".contacts/data/phones"), projection, "contact_id "
                                                + "= " + contactId, null, null);
                                        if (phones != null) {
                                            while (phones.moveToNext()) {
                                                phoneNumber = phones.getString(phones
                                                        .getColumnIndex(ContactsContract
                                                                .CommonDataKinds.Phone.NUMBER));
                                                // The first non-null number decides the result. If
                                                // it is blank, the contact is dropped below even
                                                // when a later row holds a real number.
                                                if (phoneNumber != null) {
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                        // keep the number read before the failure, if any
                                    } finally {
                                        // The phone cursor is closed before the next contact row
                                        // is read, so at most one phone cursor is open at a time.
                                        if (phones != null) phones.close();
                                    }

                                }
                                // This branch has no digit-pattern check, unlike the legacy
                                // branch. Any non-blank number is accepted.
                                if (phoneNumber != null && !phoneNumber.trim().equals("")) {
                                    filteredItems.add(name);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // keep the names found so far
                } finally {
                    if (cur != null) cur.close();
                }
            } // end else
            // values and count always describe the same new list.
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();
        } else {
            ArrayList<String> filteredItems = new ArrayList<String>();
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The filtered list replaces the adapter's items outright, so the next filter run queries
        // the provider again and does not narrow this list.
        adapter.items = (List<String>) results.values;

        // An empty result invalidates the data set, while a non-empty one only reports a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
