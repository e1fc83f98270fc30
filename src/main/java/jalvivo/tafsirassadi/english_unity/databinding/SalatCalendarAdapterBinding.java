/*
 * Binds the salat_calendar_adapter layout: eighteen TextViews, from arabic_date to zuhr, are
 * looked up once and kept in final fields. inflate builds the tree, and bind resolves every child
 * by id before wrapping the RelativeLayout root. A caller therefore either gets a fully populated
 * binding or a NullPointerException naming the first absent view.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvivo.tafsirassadi.english_unity.R;

/** Generated ViewBinding for {@code R.layout.salat_calendar_adapter}. */
public final class SalatCalendarAdapterBinding implements ViewBinding {
  /**
   * The public fields are final and set once in the constructor, so a binding keeps pointing at
   * the views of the tree it was built from; wrapping another tree needs a new bind call.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final TextView arabicDate;

  @NonNull
  public final TextView asr;

  @NonNull
  public final TextView banTime;

  @NonNull
  public final TextView banglaDate;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonthYear;

  @NonNull
  public final TextView dayWeek;

  @NonNull
  public final TextView evening;

  @NonNull
  public final TextView fazr;

  @NonNull
  public final TextView iftar;

  @NonNull
  public final TextView isha;

  @NonNull
  public final TextView magrib;

  @NonNull
  public final TextView morning;

  @NonNull
  public final TextView noon;

  @NonNull
  public final TextView seheri;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView zuhr;

  /**
   * All eighteen parameters are TextView, so the compiler cannot catch a swapped argument. The
   * order here must match the call at the end of bind.
   */
  private SalatCalendarAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arabicDate, @NonNull TextView asr, @NonNull TextView banTime,
      @NonNull TextView banglaDate, @NonNull TextView dateDay, @NonNull TextView dateMonthYear,
      @NonNull TextView dayWeek, @NonNull TextView evening, @NonNull TextView fazr,
      @NonNull TextView iftar, @NonNull TextView isha, @NonNull TextView magrib,
      @NonNull TextView morning, @NonNull TextView noon, @NonNull TextView seheri,
      @NonNull TextView sunrise, @NonNull TextView sunset, @NonNull TextView zuhr) {
    this.rootView = rootView;
    this.arabicDate = arabicDate;
    this.asr = asr;
    this.banTime = banTime;
    this.banglaDate = banglaDate;
    this.dateDay = dateDay;
    this.dateMonthYear = dateMonthYear;
    this.dayWeek = dayWeek;
    this.evening = evening;
    this.fazr = fazr;
    this.iftar = iftar;
    this.isha = isha;
    this.magrib = magrib;
    this.morning = morning;
    this.noon = noon;
    this.seheri = seheri;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.zuhr = zuhr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the returned root is detached, and its layout_ attributes are
   * not turned into layout params until a parent supplies them.
   */
  @NonNull
  public static SalatCalendarAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalatCalendarAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens only through the explicit addView, and passing
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.salat_calendar_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalatCalendarAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the alphabetical order of the id names, from arabic_date to zuhr, and that
    // order decides which id is reported. If both isha and sunset are missing, the break after
    // isha leaves id at R.id.isha, and sunset is never checked.
    missingId: {
      id = R.id.arabic_date;
      TextView arabicDate = ViewBindings.findChildViewById(rootView, id);
      if (arabicDate == null) {
        break missingId;
      }

      id = R.id.asr;
      TextView asr = ViewBindings.findChildViewById(rootView, id);
      if (asr == null) {
        break missingId;
      }

      id = R.id.ban_time;
      TextView banTime = ViewBindings.findChildViewById(rootView, id);
      if (banTime == null) {
        break missingId;
      }

      id = R.id.bangla_date;
      TextView banglaDate = ViewBindings.findChildViewById(rootView, id);
      if (banglaDate == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month_year;
      TextView dateMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (dateMonthYear == null) {
        break missingId;
      }

      id = R.id.day_week;
      TextView dayWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek == null) {
        break missingId;
      }

      id = R.id.evening;
      TextView evening = ViewBindings.findChildViewById(rootView, id);
      if (evening == null) {
        break missingId;
      }

      id = R.id.fazr;
      TextView fazr = ViewBindings.findChildViewById(rootView, id);
      if (fazr == null) {
        break missingId;
      }

      id = R.id.iftar;
      TextView iftar = ViewBindings.findChildViewById(rootView, id);
      if (iftar == null) {
        break missingId;
      }

      id = R.id.isha;
      TextView isha = ViewBindings.findChildViewById(rootView, id);
      if (isha == null) {
        break missingId;
      }

      id = R.id.magrib;
      TextView magrib = ViewBindings.findChildViewById(rootView, id);
      if (magrib == null) {
        break missingId;
      }

      id = R.id.morning;
      TextView morning = ViewBindings.findChildViewById(rootView, id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.noon;
      TextView noon = ViewBindings.findChildViewById(rootView, id);
      if (noon == null) {
        break missingId;
      }

      id = R.id.seheri;
      TextView seheri = ViewBindings.findChildViewById(rootView, id);
      if (seheri == null) {
        break missingId;
      }

      id = R.id.sunrise;
      TextView sunrise = ViewBindings.findChildViewById(rootView, id);
      if (sunrise == null) {
        break missingId;
      }

      id = R.id.sunset;
      TextView sunset = ViewBindings.findChildViewById(rootView, id);
      if (sunset == null) {
        break missingId;
      }

      id = R.id.zuhr;
      TextView zuhr = ViewBindings.findChildViewById(rootView, id);
      if (zuhr == null) {
        break missingId;
      }

      // Reached only after all eighteen checks passed; a root that is not a RelativeLayout throws
      // ClassCastException here even though every child was found.
      return new SalatCalendarAdapterBinding((RelativeLayout) rootView, arabicDate, asr, banTime,
          banglaDate, dateDay, dateMonthYear, dayWeek, evening, fazr, iftar, isha, magrib, morning,
          noon, seheri, sunrise, sunset, zuhr);
    }
    // getResourceName yields the package:id/name form, for example <package>:id/isha in the case
    // above, which is concatenated into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
