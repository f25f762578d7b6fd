/*
 * Abstract support-library Fragment subclass that declares no members of its own.
 */
package com.mellelia.ahlandcall.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
