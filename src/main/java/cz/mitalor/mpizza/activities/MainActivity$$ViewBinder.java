/*
 * Connects MainActivity's annotated view fields to the views in its inflated layout and wires the
 * four side-menu buttons to their click methods. bind looks up each view by resource id and casts
 * it into the matching field. For each button, bind also attaches a debouncing listener that calls
 * the activity's handler. unbind only clears the fields, so it must run after bind and before the
 * activity's views are released. bind requires setContentView to have run first, or the lookups
 * find nothing.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  /**
   * The description strings passed to the finder only feed its error message, which names the
   * field or method whose view is missing from the layout.
   */
  @Override public void bind(Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout_main_screen, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout_main_screen, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.spinner_main_activity_menu_change_venue, "field 'drawerSpinner'");
    target.drawerSpinner = finder.castView(view, R.id.spinner_main_activity_menu_change_venue, "field 'drawerSpinner'");
    view = finder.findRequiredView(source, R.id.ll_main_activity_menu, "field 'sideMenu'");
    target.sideMenu = finder.castView(view, R.id.ll_main_activity_menu, "field 'sideMenu'");
    // The same View instance is both stored in the field and given the click listener, so the
    // field and click handling always refer to one view.
    view = finder.findRequiredView(source, R.id.b_mainscreen_menu_lastorder, "field 'b_lastOrders' and method 'onLastOrdersClick'");
    target.b_lastOrders = finder.castView(view, R.id.b_mainscreen_menu_lastorder, "field 'b_lastOrders'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the
        // button triggers onLastOrdersClick once.
        @Override
        public void doClick(View p0) {
          target.onLastOrdersClick();
        }
      });
    view = finder.findRequiredView(source, R.id.b_mainscreen_menu_information, "field 'b_informations' and method 'onInformationsClick'");
    target.b_informations = finder.castView(view, R.id.b_mainscreen_menu_information, "field 'b_informations'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInformationsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.b_mainscreen_menu_about, "field 'b_aboutApplication' and method 'onAboutClick'");
    target.b_aboutApplication = finder.castView(view, R.id.b_mainscreen_menu_about, "field 'b_aboutApplication'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAboutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.b_mainscreen_menu_settings, "field 'b_settings' and method 'onSettingsClick'");
    target.b_settings = finder.castView(view, R.id.b_mainscreen_menu_settings, "field 'b_settings'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSettingsClick();
        }
      });
    // The logo gets no listener; MainActivity only picks its image later, in styleSideMenu.
    view = finder.findRequiredView(source, R.id.iv_main_activity_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_main_activity_logo, "field 'iv_logo'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(MainActivity target) {
    target.drawerLayout = null;
    target.drawerSpinner = null;
    target.sideMenu = null;
    target.b_lastOrders = null;
    target.b_informations = null;
    target.b_aboutApplication = null;
    target.b_settings = null;
    target.iv_logo = null;
  }
}
