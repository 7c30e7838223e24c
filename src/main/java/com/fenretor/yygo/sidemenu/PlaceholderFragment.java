/*
 * Fragment whose only behaviour is inflating fragment_main_dummy without attaching it to the
 * container, since the fragment manager attaches the returned view itself.
 */
package com.fenretor.yygo.sidemenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenretor.yygo.R;

public final class PlaceholderFragment extends Fragment
{
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_main_dummy, container, false);
  }
}
