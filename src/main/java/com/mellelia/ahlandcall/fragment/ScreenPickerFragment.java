/*
 * Displays a grid of Ui entries passed in through its arguments and hands taps to
 * GridItemClickListener. newInstance stores the list as a Serializable argument. onCreateView
 * reads it back and gives the same list to both the UiListAdapter and the listener, so grid
 * positions and list indices match.
 */
package com.mellelia.ahlandcall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.adapter.UiListAdapter;
import com.mellelia.ahlandcall.obj.Ui;

import java.util.ArrayList;

public class ScreenPickerFragment extends Fragment {
    public static ScreenPickerFragment newInstance(int index,ArrayList<Ui> screenArray) {
        ScreenPickerFragment f = new ScreenPickerFragment();

        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("array",screenArray);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_layout, null);
        // Without arguments or a stored list, the inflated layout is returned with an empty grid
        // and no click handling.
        if(getArguments()!=null){
            ArrayList<Ui> themeArray = (ArrayList<Ui>)(getArguments().getSerializable("array"));
            if(themeArray!=null){
                GridView gridView = (GridView)v.findViewById(R.id.gridview_ui_list);
                gridView.setAdapter(new UiListAdapter(getActivity(), this.getContext(), themeArray));
                gridView.setOnItemClickListener(new GridItemClickListener(this,themeArray));
            }
        }

        return v;
    }
}
