/*
 * Holds typed references to the views of the app_bar_main layout so callers can reach them without
 * repeated lookups. Callers go through inflate, which inflates the layout and hands its root to
 * bind, or they call bind directly on a root they already have. bind looks up each of the
 * seventeen child views by id in a fixed order. It either builds the instance with all of them or
 * throws on the first one it cannot find. Every field is final and set once by the private
 * constructor, so an instance never holds a null view.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import jalvivo.tafsirassadi.english_unity.R;

public final class AppBarMainBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed through getRoot; bind casts the passed view to
   * CoordinatorLayout, so a root of another type fails with ClassCastException only after every
   * lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FloatingActionButton exitFullScreen;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fullScreen;

  @NonNull
  public final FloatingActionButton horizontal;

  @NonNull
  public final FloatingActionButton lastReadMark;

  @NonNull
  public final FloatingActionButton lastReadOpen;

  @NonNull
  public final FloatingActionButton nightModeOff;

  @NonNull
  public final FloatingActionButton nightModeOn;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final FloatingActionButton speechFabSoundOff;

  @NonNull
  public final FloatingActionButton speechFabSoundOn;

  @NonNull
  public final FloatingActionMenu speechMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton vertical;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given, with
   * no checks of its own.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FloatingActionButton exitFullScreen,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fullScreen,
      @NonNull FloatingActionButton horizontal, @NonNull FloatingActionButton lastReadMark,
      @NonNull FloatingActionButton lastReadOpen, @NonNull FloatingActionButton nightModeOff,
      @NonNull FloatingActionButton nightModeOn, @NonNull EditText search,
      @NonNull CardView searchBar, @NonNull FloatingActionButton shareFab,
      @NonNull FloatingActionButton speechFabSoundOff,
      @NonNull FloatingActionButton speechFabSoundOn, @NonNull FloatingActionMenu speechMenu,
      @NonNull Toolbar toolbar, @NonNull FloatingActionButton vertical) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.exitFullScreen = exitFullScreen;
    this.fabMenu = fabMenu;
    this.fullScreen = fullScreen;
    this.horizontal = horizontal;
    this.lastReadMark = lastReadMark;
    this.lastReadOpen = lastReadOpen;
    this.nightModeOff = nightModeOff;
    this.nightModeOn = nightModeOn;
    this.search = search;
    this.searchBar = searchBar;
    this.shareFab = shareFab;
    this.speechFabSoundOff = speechFabSoundOff;
    this.speechFabSoundOn = speechFabSoundOn;
    this.speechMenu = speechMenu;
    this.toolbar = toolbar;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching, because
    // LayoutInflater returns the parent rather than the new root when it attaches, and bind needs
    // the new root. Passing the parent still lets the root's layout params be built for that
    // parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with parent null and attachToParent true this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Any null lookup jumps past the return to the code below the block, with id still holding the
    // failed id. For example, if appbar_layout is found but exit_full_screen is not, id is
    // R.id.exit_full_screen when the break happens, and the lookups after it never run.
    missingId: {
      id = R.id.appbar_layout;
      // The search runs only among the views under rootView, not the root itself.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.exit_full_screen;
      FloatingActionButton exitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (exitFullScreen == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.full_screen;
      FloatingActionButton fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.horizontal;
      FloatingActionButton horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.last_read_mark;
      FloatingActionButton lastReadMark = ViewBindings.findChildViewById(rootView, id);
      if (lastReadMark == null) {
        break missingId;
      }

      id = R.id.last_read_open;
      FloatingActionButton lastReadOpen = ViewBindings.findChildViewById(rootView, id);
      if (lastReadOpen == null) {
        break missingId;
      }

      id = R.id.night_mode_off;
      FloatingActionButton nightModeOff = ViewBindings.findChildViewById(rootView, id);
      if (nightModeOff == null) {
        break missingId;
      }

      id = R.id.night_mode_on;
      FloatingActionButton nightModeOn = ViewBindings.findChildViewById(rootView, id);
      if (nightModeOn == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.share_fab;
      FloatingActionButton shareFab = ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      id = R.id.speech_fab_sound_off;
      FloatingActionButton speechFabSoundOff = ViewBindings.findChildViewById(rootView, id);
      if (speechFabSoundOff == null) {
        break missingId;
      }

      id = R.id.speech_fab_sound_on;
      FloatingActionButton speechFabSoundOn = ViewBindings.findChildViewById(rootView, id);
      if (speechFabSoundOn == null) {
        break missingId;
      }

      id = R.id.speech_menu;
      FloatingActionMenu speechMenu = ViewBindings.findChildViewById(rootView, id);
      if (speechMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vertical;
      FloatingActionButton vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout's root is a
      // CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbarLayout, exitFullScreen,
          fabMenu, fullScreen, horizontal, lastReadMark, lastReadOpen, nightModeOff, nightModeOn,
          search, searchBar, shareFab, speechFabSoundOff, speechFabSoundOn, speechMenu, toolbar,
          vertical);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // names the view; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
