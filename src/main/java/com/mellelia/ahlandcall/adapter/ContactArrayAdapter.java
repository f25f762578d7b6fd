package com.mellelia.ahlandcall.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable adapter of name strings. It starts with an empty list, and each filter pass replaces
 * items with the query result.
 */
public class ContactArrayAdapter extends BaseAdapter implements Filterable {

	private ContactFilter filter;
	private LayoutInflater inflater;
	// Contextual information about this adapter.
	Context context;
	/**
	 * Read once in init. ContactFilter compares it with 4 to choose which contacts URI and columns
	 * to query.
	 */
	int sdkVersion;

	// Contains the list of objects that represent the data of this
	// adapter.
	List<String> items;
	/**
	 * Copy of items taken under lock on the first filter pass; it stays null until then.
	 */
	ArrayList<String> filteredItems;

	// The resource indicating what views to inflate to display the content of
	// this array adapter in a drop down widget.
	private int dropDownResource;

	// If the inflated resource is not a TextView, {@link #fieldId} is used to
	// find a TextView inside the inflated views hierarchy.
	private int fieldId;

	// The resource indicating what views to inflate to display the content of
	// this array adapter.
	private int resource;

	// Lock used to modify the content of {@link #items}. It is also used by
	// the filter (see {@link #getFilter()}) to make a synchronized copy of
	// the original array of data.
	final Object lock = new Object();

	public ContactArrayAdapter(Context context, int resource) {
		// The same layout serves both normal and drop-down rows. Because fieldId is 0, the root of
		// that layout must be a TextView.
		init(context, resource, 0, new ArrayList<String>());
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	private void init(Context context, int resource, int textViewResourceId,
			List<String> objects) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dropDownResource = resource;
		this.resource = resource;
		items = objects;
		fieldId = textViewResourceId;

		// Check Android version
		sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public String getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, resource);
	}

	private View createViewFromResource(int position, View convertView,
			ViewGroup parent, int resource) {
		View view;
		TextView text;

		// A recycled convertView is reused as is, so it must come from this same layout.
		if (convertView == null) {
			view = inflater.inflate(resource, parent, false);
		} else {
			view = convertView;
		}

		// A row whose root, or fieldId view, is not a TextView fails here rather than later in
		// setText.
		try {
			if (fieldId == 0) {
				// If no custom field is assigned, assume the whole resource is
				// a TextView
				text = (TextView) view;
			} else {
				// Otherwise, find the TextView field within the layout
				text = (TextView) view.findViewById(fieldId);

			}
		} catch (ClassCastException e) {
			throw new IllegalStateException(
					"ArrayAdapter requires the resource ID to be a TextView",
					e);
		}

		// items holds Strings, so the CharSequence branch is the one taken.
		Object item = getItemAt(position);
		if (item instanceof CharSequence) {
			text.setText((CharSequence) item);
		} else {
			text.setText(item.toString());
		}

		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent,
				dropDownResource);
	}

	@Override
	public Filter getFilter() {
		// Returning the filter
		if (filter == null)
			filter = new ContactFilter(this);
		return (Filter) filter;
	}

}
