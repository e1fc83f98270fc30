/*
 * Binds the info_fragment layout by looking up twenty-five LinearLayout rows under a
 * RelativeLayout root and keeping each as a final field. Callers either inflate the layout or pass
 * an existing view to bind. Both routes end in bind, which checks the rows one by one in a fixed
 * order and throws on the first id it cannot find. Only a fully resolved set of rows reaches the
 * private constructor, so callers can use every field without null checks.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvivo.tafsirassadi.english_unity.R;

public final class InfoFragmentBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, the view a caller shows or attaches. It is the same object
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the twenty-five LinearLayout fields is set once in the constructor from a lookup in
   * bind that already rejected null. Each field is final, so a binding always refers to the rows
   * found when it was built and never to rows from a later inflation.
   */
  @NonNull
  public final LinearLayout allahNamesLayout;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final LinearLayout bishoyVittikHadithLayout;

  @NonNull
  public final LinearLayout bishoyVittikQuranLayout;

  @NonNull
  public final LinearLayout darseQuranLayout;

  /**
   * The ids dua and zakat have no _layout suffix, so their fields carry the bare id names.
   * Renaming either id in the layout changes the field name callers must use.
   */
  @NonNull
  public final LinearLayout dua;

  @NonNull
  public final LinearLayout fiqhLayout;

  @NonNull
  public final LinearLayout hazzLayout;

  @NonNull
  public final LinearLayout hisnulMuslimLayout;

  @NonNull
  public final LinearLayout howToJannatLayout;

  @NonNull
  public final LinearLayout imamNawawiHadithLayout;

  @NonNull
  public final LinearLayout jannatJahannamLayout;

  @NonNull
  public final LinearLayout kalemaLayout;

  @NonNull
  public final LinearLayout kiyamahLayout;

  @NonNull
  public final LinearLayout masalaLayout;

  @NonNull
  public final LinearLayout orderToGoodLayout;

  @NonNull
  public final LinearLayout qiblaLayout;

  @NonNull
  public final LinearLayout quranWordsLayout;

  @NonNull
  public final LinearLayout qurbaniLayout;

  @NonNull
  public final LinearLayout rasululahLifeLayout;

  @NonNull
  public final LinearLayout rukonOfIslamLayout;

  @NonNull
  public final LinearLayout surahLayout;

  @NonNull
  public final LinearLayout tasbihLayout;

  @NonNull
  public final LinearLayout tauhidLayout;

  @NonNull
  public final LinearLayout zakat;

  /**
   * The constructor is private, so bind is the only way to create an instance. All row parameters
   * share the type LinearLayout, so swapping two arguments in the call from bind still compiles
   * but binds the wrong row to a field. The order here must match the call exactly.
   */
  private InfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allahNamesLayout, @NonNull LinearLayout articleLayout,
      @NonNull LinearLayout bishoyVittikHadithLayout,
      @NonNull LinearLayout bishoyVittikQuranLayout, @NonNull LinearLayout darseQuranLayout,
      @NonNull LinearLayout dua, @NonNull LinearLayout fiqhLayout,
      @NonNull LinearLayout hazzLayout, @NonNull LinearLayout hisnulMuslimLayout,
      @NonNull LinearLayout howToJannatLayout, @NonNull LinearLayout imamNawawiHadithLayout,
      @NonNull LinearLayout jannatJahannamLayout, @NonNull LinearLayout kalemaLayout,
      @NonNull LinearLayout kiyamahLayout, @NonNull LinearLayout masalaLayout,
      @NonNull LinearLayout orderToGoodLayout, @NonNull LinearLayout qiblaLayout,
      @NonNull LinearLayout quranWordsLayout, @NonNull LinearLayout qurbaniLayout,
      @NonNull LinearLayout rasululahLifeLayout, @NonNull LinearLayout rukonOfIslamLayout,
      @NonNull LinearLayout surahLayout, @NonNull LinearLayout tasbihLayout,
      @NonNull LinearLayout tauhidLayout, @NonNull LinearLayout zakat) {
    this.rootView = rootView;
    this.allahNamesLayout = allahNamesLayout;
    this.articleLayout = articleLayout;
    this.bishoyVittikHadithLayout = bishoyVittikHadithLayout;
    this.bishoyVittikQuranLayout = bishoyVittikQuranLayout;
    this.darseQuranLayout = darseQuranLayout;
    this.dua = dua;
    this.fiqhLayout = fiqhLayout;
    this.hazzLayout = hazzLayout;
    this.hisnulMuslimLayout = hisnulMuslimLayout;
    this.howToJannatLayout = howToJannatLayout;
    this.imamNawawiHadithLayout = imamNawawiHadithLayout;
    this.jannatJahannamLayout = jannatJahannamLayout;
    this.kalemaLayout = kalemaLayout;
    this.kiyamahLayout = kiyamahLayout;
    this.masalaLayout = masalaLayout;
    this.orderToGoodLayout = orderToGoodLayout;
    this.qiblaLayout = qiblaLayout;
    this.quranWordsLayout = quranWordsLayout;
    this.qurbaniLayout = qurbaniLayout;
    this.rasululahLifeLayout = rasululahLifeLayout;
    this.rukonOfIslamLayout = rukonOfIslamLayout;
    this.surahLayout = surahLayout;
    this.tasbihLayout = tasbihLayout;
    this.tauhidLayout = tauhidLayout;
    this.zakat = zakat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view from a layout resource.
   */
  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view from a layout resource and optionally
   * attaches the root view to the given parent ViewGroup.
   */
  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout itself rather than parent,
    // and bind receives the layout root. parent, when given, still supplies matching LayoutParams.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. After a break it identifies which row was
    // missing, which the exception message below needs.
    int id;
    missingId: {
      // Lookups run in alphabetical field order and stop at the first failure. If both
      // kalema_layout and zakat were absent, only kalema_layout would be reported, because its
      // check runs earlier.
      id = R.id.allah_names_layout;
      LinearLayout allahNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (allahNamesLayout == null) {
        break missingId;
      }

      id = R.id.article_layout;
      LinearLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.bishoy_vittik_hadith_layout;
      LinearLayout bishoyVittikHadithLayout = ViewBindings.findChildViewById(rootView, id);
      if (bishoyVittikHadithLayout == null) {
        break missingId;
      }

      id = R.id.bishoy_vittik_quran_layout;
      LinearLayout bishoyVittikQuranLayout = ViewBindings.findChildViewById(rootView, id);
      if (bishoyVittikQuranLayout == null) {
        break missingId;
      }

      id = R.id.darse_quran_layout;
      LinearLayout darseQuranLayout = ViewBindings.findChildViewById(rootView, id);
      if (darseQuranLayout == null) {
        break missingId;
      }

      // This check is reached only after all five earlier rows were found. The same holds at each
      // step: reaching a check implies every earlier id resolved.
      id = R.id.dua;
      LinearLayout dua = ViewBindings.findChildViewById(rootView, id);
      if (dua == null) {
        break missingId;
      }

      id = R.id.fiqh_layout;
      LinearLayout fiqhLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiqhLayout == null) {
        break missingId;
      }

      id = R.id.hazz_layout;
      LinearLayout hazzLayout = ViewBindings.findChildViewById(rootView, id);
      if (hazzLayout == null) {
        break missingId;
      }

      id = R.id.hisnul_muslim_layout;
      LinearLayout hisnulMuslimLayout = ViewBindings.findChildViewById(rootView, id);
      if (hisnulMuslimLayout == null) {
        break missingId;
      }

      id = R.id.how_to_jannat_layout;
      LinearLayout howToJannatLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToJannatLayout == null) {
        break missingId;
      }

      id = R.id.imam_nawawi_hadith_layout;
      LinearLayout imamNawawiHadithLayout = ViewBindings.findChildViewById(rootView, id);
      if (imamNawawiHadithLayout == null) {
        break missingId;
      }

      id = R.id.jannat_jahannam_layout;
      LinearLayout jannatJahannamLayout = ViewBindings.findChildViewById(rootView, id);
      if (jannatJahannamLayout == null) {
        break missingId;
      }

      id = R.id.kalema_layout;
      LinearLayout kalemaLayout = ViewBindings.findChildViewById(rootView, id);
      if (kalemaLayout == null) {
        break missingId;
      }

      id = R.id.kiyamah_layout;
      LinearLayout kiyamahLayout = ViewBindings.findChildViewById(rootView, id);
      if (kiyamahLayout == null) {
        break missingId;
      }

      id = R.id.masala_layout;
      LinearLayout masalaLayout = ViewBindings.findChildViewById(rootView, id);
      if (masalaLayout == null) {
        break missingId;
      }

      id = R.id.order_to_good_layout;
      LinearLayout orderToGoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderToGoodLayout == null) {
        break missingId;
      }

      id = R.id.qibla_layout;
      LinearLayout qiblaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qiblaLayout == null) {
        break missingId;
      }

      id = R.id.quran_words_layout;
      LinearLayout quranWordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (quranWordsLayout == null) {
        break missingId;
      }

      id = R.id.qurbani_layout;
      LinearLayout qurbaniLayout = ViewBindings.findChildViewById(rootView, id);
      if (qurbaniLayout == null) {
        break missingId;
      }

      id = R.id.rasululah_life_layout;
      LinearLayout rasululahLifeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rasululahLifeLayout == null) {
        break missingId;
      }

      id = R.id.rukon_of_islam_layout;
      LinearLayout rukonOfIslamLayout = ViewBindings.findChildViewById(rootView, id);
      if (rukonOfIslamLayout == null) {
        break missingId;
      }

      id = R.id.surah_layout;
      LinearLayout surahLayout = ViewBindings.findChildViewById(rootView, id);
      if (surahLayout == null) {
        break missingId;
      }

      id = R.id.tasbih_layout;
      LinearLayout tasbihLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasbihLayout == null) {
        break missingId;
      }

      id = R.id.tauhid_layout;
      LinearLayout tauhidLayout = ViewBindings.findChildViewById(rootView, id);
      if (tauhidLayout == null) {
        break missingId;
      }

      // This is the last lookup. Falling through to the return means all twenty-five ids resolved
      // to non-null LinearLayouts.
      id = R.id.zakat;
      LinearLayout zakat = ViewBindings.findChildViewById(rootView, id);
      if (zakat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of info_fragment is not a RelativeLayout,
      // even when every row was found.
      return new InfoFragmentBinding((RelativeLayout) rootView, allahNamesLayout, articleLayout,
          bishoyVittikHadithLayout, bishoyVittikQuranLayout, darseQuranLayout, dua, fiqhLayout,
          hazzLayout, hisnulMuslimLayout, howToJannatLayout, imamNawawiHadithLayout,
          jannatJahannamLayout, kalemaLayout, kiyamahLayout, masalaLayout, orderToGoodLayout,
          qiblaLayout, quranWordsLayout, qurbaniLayout, rasululahLifeLayout, rukonOfIslamLayout,
          surahLayout, tasbihLayout, tauhidLayout, zakat);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing
    // qibla_layout, for example, produces a message ending in id/qibla_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the missing view's resource name,
    // not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
