/*
 * Turns Android layout resource ids and view tags into typed binding objects, and maps binding
 * property ids to their names. Each layout resource id is first converted to a small internal
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then checks the root
 * view's tag against the one string that layout expects, and only on a match constructs the
 * matching *BindingImpl with the component and view. getLayoutId runs the other way, from a tag
 * string back to the resource id, using InnerLayoutIdLookup. convertBrIdToString reads the fixed
 * InnerBrLookup table, and collectDependencies hands back one further mapper from the androidx
 * base adapters package. All of this state is static tables that are filled once during class
 * initialization and only read afterwards.
 */
package com.bf.babymarker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.databinding.ActivityCameraBindingImpl;
import com.bf.babymarker.databinding.ActivityHomeBindingImpl;
import com.bf.babymarker.databinding.ActivityIap10BindingImpl;
import com.bf.babymarker.databinding.ActivityIapBindingImpl;
import com.bf.babymarker.databinding.ActivityOnBoardingBindingImpl;
import com.bf.babymarker.databinding.DialogImageOptionBindingImpl;
import com.bf.babymarker.databinding.DialogMoreStyleBindingImpl;
import com.bf.babymarker.databinding.FragmentCareerBindingImpl;
import com.bf.babymarker.databinding.FragmentCareerResultBindingImpl;
import com.bf.babymarker.databinding.FragmentCharacterResultBindingImpl;
import com.bf.babymarker.databinding.FragmentCharactorBindingImpl;
import com.bf.babymarker.databinding.FragmentFlashSaleBindingImpl;
import com.bf.babymarker.databinding.FragmentHomeAiartBindingImpl;
import com.bf.babymarker.databinding.FragmentHomeBabypredictBindingImpl;
import com.bf.babymarker.databinding.FragmentHomeCelebrityBindingImpl;
import com.bf.babymarker.databinding.FragmentHomeCelebvoiceBindingImpl;
import com.bf.babymarker.databinding.FragmentHomeGenderbenderBindingImpl;
import com.bf.babymarker.databinding.FragmentHomeOldeffectBindingImpl;
import com.bf.babymarker.databinding.FragmentHomeScreenBindingImpl;
import com.bf.babymarker.databinding.FragmentIappCardBindingImpl;
import com.bf.babymarker.databinding.FragmentPage11BindingImpl;
import com.bf.babymarker.databinding.FragmentPage1BindingImpl;
import com.bf.babymarker.databinding.FragmentPage21BindingImpl;
import com.bf.babymarker.databinding.FragmentPage2BindingImpl;
import com.bf.babymarker.databinding.FragmentPage31BindingImpl;
import com.bf.babymarker.databinding.FragmentPage3BindingImpl;
import com.bf.babymarker.databinding.FragmentResult1BindingImpl;
import com.bf.babymarker.databinding.FragmentResult2BindingImpl;
import com.bf.babymarker.databinding.FragmentResult3BindingImpl;
import com.bf.babymarker.databinding.FragmentResult4BindingImpl;
import com.bf.babymarker.databinding.FragmentResult5BindingImpl;
import com.bf.babymarker.databinding.FragmentSettingsBindingImpl;
import com.bf.babymarker.databinding.ListArtGridBindingImpl;
import com.bf.babymarker.databinding.ListItemArtBindingImpl;
import com.bf.babymarker.databinding.ListItemFeatureBindingImpl;
import com.bf.babymarker.databinding.ListItemVoiceBindingImpl;
import com.bf.babymarker.databinding.ListVoiceGridBindingImpl;
import com.bf.babymarker.databinding.ResultItem1BindingImpl;
import com.bf.babymarker.databinding.ResultItem2BindingImpl;
import com.bf.babymarker.databinding.ResultItem3BindingImpl;
import com.bf.babymarker.databinding.ResultItemBaby1BindingImpl;
import com.bf.babymarker.databinding.ResultItemBaby2BindingImpl;
import com.bf.babymarker.databinding.ResultItemCeleb1BindingImpl;
import com.bf.babymarker.databinding.ResultItemCeleb2BindingImpl;
import com.bf.babymarker.databinding.ResultItemCeleb3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper, whose overridden methods are the only entry points
 * into this class. To add a layout, keep five things in step: the import, a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case whose tag string matches, and an
 * InnerLayoutIdLookup entry. If one is left out, getDataBinder returns null, throws on a tag
 * mismatch, or getLayoutId returns 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 45 with no gaps. None of them is 0, because 0 is
   * the value SparseIntArray.get returns for a missing key, and getDataBinder reads that 0 as "not
   * one of ours". A new constant must therefore be positive and must not reuse an existing number.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYIAP = 3;

  private static final int LAYOUT_ACTIVITYIAP10 = 4;

  private static final int LAYOUT_ACTIVITYONBOARDING = 5;

  private static final int LAYOUT_DIALOGIMAGEOPTION = 6;

  private static final int LAYOUT_DIALOGMORESTYLE = 7;

  private static final int LAYOUT_FRAGMENTCAREER = 8;

  private static final int LAYOUT_FRAGMENTCAREERRESULT = 9;

  private static final int LAYOUT_FRAGMENTCHARACTERRESULT = 10;

  private static final int LAYOUT_FRAGMENTCHARACTOR = 11;

  private static final int LAYOUT_FRAGMENTFLASHSALE = 12;

  private static final int LAYOUT_FRAGMENTHOMEAIART = 13;

  private static final int LAYOUT_FRAGMENTHOMEBABYPREDICT = 14;

  private static final int LAYOUT_FRAGMENTHOMECELEBRITY = 15;

  private static final int LAYOUT_FRAGMENTHOMECELEBVOICE = 16;

  private static final int LAYOUT_FRAGMENTHOMEGENDERBENDER = 17;

  private static final int LAYOUT_FRAGMENTHOMEOLDEFFECT = 18;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 19;

  private static final int LAYOUT_FRAGMENTIAPPCARD = 20;

  private static final int LAYOUT_FRAGMENTPAGE1 = 21;

  private static final int LAYOUT_FRAGMENTPAGE11 = 22;

  private static final int LAYOUT_FRAGMENTPAGE2 = 23;

  private static final int LAYOUT_FRAGMENTPAGE21 = 24;

  private static final int LAYOUT_FRAGMENTPAGE3 = 25;

  private static final int LAYOUT_FRAGMENTPAGE31 = 26;

  private static final int LAYOUT_FRAGMENTRESULT1 = 27;

  private static final int LAYOUT_FRAGMENTRESULT2 = 28;

  private static final int LAYOUT_FRAGMENTRESULT3 = 29;

  private static final int LAYOUT_FRAGMENTRESULT4 = 30;

  private static final int LAYOUT_FRAGMENTRESULT5 = 31;

  private static final int LAYOUT_FRAGMENTSETTINGS = 32;

  private static final int LAYOUT_LISTARTGRID = 33;

  private static final int LAYOUT_LISTITEMART = 34;

  private static final int LAYOUT_LISTITEMFEATURE = 35;

  private static final int LAYOUT_LISTITEMVOICE = 36;

  private static final int LAYOUT_LISTVOICEGRID = 37;

  private static final int LAYOUT_RESULTITEM1 = 38;

  private static final int LAYOUT_RESULTITEM2 = 39;

  private static final int LAYOUT_RESULTITEM3 = 40;

  private static final int LAYOUT_RESULTITEMBABY1 = 41;

  private static final int LAYOUT_RESULTITEMBABY2 = 42;

  private static final int LAYOUT_RESULTITEMCELEB1 = 43;

  private static final int LAYOUT_RESULTITEMCELEB2 = 44;

  private static final int LAYOUT_RESULTITEMCELEB3 = 45;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above. The initial capacity of
   * 45 equals the number of puts in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs a resource id with its internal number, so activity_camera maps to 1 and
    // result_item_celeb3 maps to 45.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap, LAYOUT_ACTIVITYIAP);
    // The layout name already ends in _1_0, so its internal number is 4 and the tag it is later
    // checked against is "layout/activity_iap_1_0_0": the trailing _0 is appended to the full name
    // and is not part of the name itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_1_0, LAYOUT_ACTIVITYIAP10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_option, LAYOUT_DIALOGIMAGEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_style, LAYOUT_DIALOGMORESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_career, LAYOUT_FRAGMENTCAREER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_career_result, LAYOUT_FRAGMENTCAREERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_character_result, LAYOUT_FRAGMENTCHARACTERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charactor, LAYOUT_FRAGMENTCHARACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_sale, LAYOUT_FRAGMENTFLASHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_aiart, LAYOUT_FRAGMENTHOMEAIART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_babypredict, LAYOUT_FRAGMENTHOMEBABYPREDICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_celebrity, LAYOUT_FRAGMENTHOMECELEBRITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_celebvoice, LAYOUT_FRAGMENTHOMECELEBVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_genderbender, LAYOUT_FRAGMENTHOMEGENDERBENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_oldeffect, LAYOUT_FRAGMENTHOMEOLDEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iapp_card, LAYOUT_FRAGMENTIAPPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_1, LAYOUT_FRAGMENTPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_1_1, LAYOUT_FRAGMENTPAGE11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_2, LAYOUT_FRAGMENTPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_2_1, LAYOUT_FRAGMENTPAGE21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_3, LAYOUT_FRAGMENTPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_3_1, LAYOUT_FRAGMENTPAGE31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_1, LAYOUT_FRAGMENTRESULT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_2, LAYOUT_FRAGMENTRESULT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_3, LAYOUT_FRAGMENTRESULT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_4, LAYOUT_FRAGMENTRESULT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_5, LAYOUT_FRAGMENTRESULT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_art_grid, LAYOUT_LISTARTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_art, LAYOUT_LISTITEMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feature, LAYOUT_LISTITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_voice, LAYOUT_LISTITEMVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_voice_grid, LAYOUT_LISTVOICEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_1, LAYOUT_RESULTITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_2, LAYOUT_RESULTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_3, LAYOUT_RESULTITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_baby1, LAYOUT_RESULTITEMBABY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_baby2, LAYOUT_RESULTITEMBABY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_celeb1, LAYOUT_RESULTITEMCELEB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_celeb2, LAYOUT_RESULTITEMCELEB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_celeb3, LAYOUT_RESULTITEMCELEB3);
  }

  /**
   * Builds the binding for a layout whose root is the single given view. Unknown layout ids give
   * null. Known ids with a missing tag give a RuntimeException, and known ids whose tag is wrong
   * give an IllegalArgumentException. When the tag matches, the result is a new *BindingImpl built
   * from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put into the table comes back as 0. That fails the > 0 test below
    // and falls through to the null return at the end, without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views from
      // unrelated layouts are never checked for a tag.
      final Object tag = view.getTag();
      // A null tag cannot match any expected string. It is rejected here with a message distinct
      // from the per-layout mismatch messages below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string of the form "layout/<layout name>_0". A
      // match returns at once; anything else throws. No case falls through into the next, because
      // every branch ends in either return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // Worked example: with layoutId equal to R.layout.activity_camera, the lookup gives 1,
          // this case is chosen, and a tag of "layout/activity_camera_0" yields a new
          // ActivityCameraBindingImpl. Any other non-null tag reaches the throw below.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // The message includes the received tag. The tag is an Object, so string concatenation
          // calls its toString.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAP: {
          if ("layout/activity_iap_0".equals(tag)) {
            return new ActivityIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAP10: {
          // Here the expected string ends in "_1_0_0", which is the layout name activity_iap_1_0
          // followed by the usual _0. A tag of "layout/activity_iap_1_0" would not match and would
          // throw.
          if ("layout/activity_iap_1_0_0".equals(tag)) {
            return new ActivityIap10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_1_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEOPTION: {
          if ("layout/dialog_image_option_0".equals(tag)) {
            return new DialogImageOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMORESTYLE: {
          if ("layout/dialog_more_style_0".equals(tag)) {
            return new DialogMoreStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREER: {
          if ("layout/fragment_career_0".equals(tag)) {
            return new FragmentCareerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_career is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREERRESULT: {
          if ("layout/fragment_career_result_0".equals(tag)) {
            return new FragmentCareerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_career_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARACTERRESULT: {
          if ("layout/fragment_character_result_0".equals(tag)) {
            return new FragmentCharacterResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_character_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARACTOR: {
          if ("layout/fragment_charactor_0".equals(tag)) {
            return new FragmentCharactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charactor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLASHSALE: {
          if ("layout/fragment_flash_sale_0".equals(tag)) {
            return new FragmentFlashSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flash_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEAIART: {
          if ("layout/fragment_home_aiart_0".equals(tag)) {
            return new FragmentHomeAiartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_aiart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBABYPREDICT: {
          if ("layout/fragment_home_babypredict_0".equals(tag)) {
            return new FragmentHomeBabypredictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_babypredict is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECELEBRITY: {
          if ("layout/fragment_home_celebrity_0".equals(tag)) {
            return new FragmentHomeCelebrityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_celebrity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECELEBVOICE: {
          if ("layout/fragment_home_celebvoice_0".equals(tag)) {
            return new FragmentHomeCelebvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_celebvoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEGENDERBENDER: {
          if ("layout/fragment_home_genderbender_0".equals(tag)) {
            return new FragmentHomeGenderbenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_genderbender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEOLDEFFECT: {
          if ("layout/fragment_home_oldeffect_0".equals(tag)) {
            return new FragmentHomeOldeffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_oldeffect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          if ("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIAPPCARD: {
          if ("layout/fragment_iapp_card_0".equals(tag)) {
            return new FragmentIappCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_iapp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGE1: {
          if ("layout/fragment_page_1_0".equals(tag)) {
            return new FragmentPage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_1 is invalid. Received: " + tag);
        }
        // Here the expected string ends in "_1_1_0", which is the layout name fragment_page_1_1
        // followed by _0. It must not be confused with "layout/fragment_page_1_0", which belongs
        // to fragment_page_1 in the case above.
        case  LAYOUT_FRAGMENTPAGE11: {
          if ("layout/fragment_page_1_1_0".equals(tag)) {
            return new FragmentPage11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_1_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGE2: {
          if ("layout/fragment_page_2_0".equals(tag)) {
            return new FragmentPage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGE21: {
          if ("layout/fragment_page_2_1_0".equals(tag)) {
            return new FragmentPage21BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_2_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGE3: {
          if ("layout/fragment_page_3_0".equals(tag)) {
            return new FragmentPage3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGE31: {
          if ("layout/fragment_page_3_1_0".equals(tag)) {
            return new FragmentPage31BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_3_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT1: {
          if ("layout/fragment_result_1_0".equals(tag)) {
            return new FragmentResult1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT2: {
          if ("layout/fragment_result_2_0".equals(tag)) {
            return new FragmentResult2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT3: {
          if ("layout/fragment_result_3_0".equals(tag)) {
            return new FragmentResult3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT4: {
          if ("layout/fragment_result_4_0".equals(tag)) {
            return new FragmentResult4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT5: {
          if ("layout/fragment_result_5_0".equals(tag)) {
            return new FragmentResult5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTARTGRID: {
          if ("layout/list_art_grid_0".equals(tag)) {
            return new ListArtGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_art_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMART: {
          if ("layout/list_item_art_0".equals(tag)) {
            return new ListItemArtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_art is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEATURE: {
          if ("layout/list_item_feature_0".equals(tag)) {
            return new ListItemFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVOICE: {
          if ("layout/list_item_voice_0".equals(tag)) {
            return new ListItemVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVOICEGRID: {
          if ("layout/list_voice_grid_0".equals(tag)) {
            return new ListVoiceGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_voice_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEM1: {
          if ("layout/result_item_1_0".equals(tag)) {
            return new ResultItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEM2: {
          if ("layout/result_item_2_0".equals(tag)) {
            return new ResultItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEM3: {
          if ("layout/result_item_3_0".equals(tag)) {
            return new ResultItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMBABY1: {
          if ("layout/result_item_baby1_0".equals(tag)) {
            return new ResultItemBaby1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_baby1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMBABY2: {
          if ("layout/result_item_baby2_0".equals(tag)) {
            return new ResultItemBaby2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_baby2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMCELEB1: {
          if ("layout/result_item_celeb1_0".equals(tag)) {
            return new ResultItemCeleb1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_celeb1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMCELEB2: {
          if ("layout/result_item_celeb2_0".equals(tag)) {
            return new ResultItemCeleb2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_celeb2 is invalid. Received: " + tag);
        }
        // This is the last case and carries internal number 45, the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_RESULTITEMCELEB3: {
          if ("layout/result_item_celeb3_0".equals(tag)) {
            return new ResultItemCeleb3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_celeb3 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not in this mapper's
    // table. Null tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. Its guards mirror the single-view
   * method, and only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else runs. This guard is what makes the
    // views[0] access below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-internal-number lookup as the single-view overload, with the same
    // meaning for 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] carries the tag that is checked. Any tags on the other views are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no layouts, so for a known layout id with a non-null first tag, control
      // reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given a tag string, returns the R.layout id it
   * belongs to. Both a null tag and an unrecognised tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values. A missing key gives a null Integer, which is turned into 0
    // here instead of being auto-unboxed, since unboxing null would throw. For example,
    // "layout/list_item_art_0" returns R.layout.list_item_art, while "layout/list_item_art"
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding property id in InnerBrLookup and returns it unchanged. For an
   * id outside 0 to 10, SparseArray.get returns null, so the caller receives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here triggers initialization of the InnerBrLookup class, so its table is
    // filled on first use rather than when this outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on. Here that is a single new instance of the base
   * adapters DataBinderMapperImpl, which shares this class's simple name but lives in the
   * androidx.databinding.library.baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the simple name DataBinderMapperImpl would
    // otherwise refer to this class itself. A new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class whose static table is built the first time sKeys is accessed, which Java
   * guarantees happens once and before the first read completes.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 matches the eleven entries, which use keys 0 through 10 without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 maps to "_all". The remaining keys 1 to 10 map to property names in alphabetical
      // order, so convertBrIdToString(9) returns "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "art");
      sKeys.put(2, "feature");
      sKeys.put(3, "gender");
      sKeys.put(4, "iap_choice");
      sKeys.put(5, "isAllow");
      sKeys.put(6, "isPlay");
      sKeys.put(7, "model");
      sKeys.put(8, "subPlan");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "voice");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getDataBinder's inverse, getLayoutId. Every key
   * here must be the same string that the matching switch case in getDataBinder compares against.
   * Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Forty-five string keys, one per layout, matching the forty-five entries in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Worked example: "layout/activity_camera_0" maps to R.layout.activity_camera. Passing that
      // resource id to the single-view getDataBinder selects internal number 1, whose case accepts
      // exactly this tag, so the two directions agree for this layout.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_iap_0", R.layout.activity_iap);
      // The key keeps the extra trailing _0 after the name activity_iap_1_0, exactly as the
      // LAYOUT_ACTIVITYIAP10 case in getDataBinder expects.
      sKeys.put("layout/activity_iap_1_0_0", R.layout.activity_iap_1_0);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/dialog_image_option_0", R.layout.dialog_image_option);
      sKeys.put("layout/dialog_more_style_0", R.layout.dialog_more_style);
      sKeys.put("layout/fragment_career_0", R.layout.fragment_career);
      sKeys.put("layout/fragment_career_result_0", R.layout.fragment_career_result);
      sKeys.put("layout/fragment_character_result_0", R.layout.fragment_character_result);
      sKeys.put("layout/fragment_charactor_0", R.layout.fragment_charactor);
      sKeys.put("layout/fragment_flash_sale_0", R.layout.fragment_flash_sale);
      sKeys.put("layout/fragment_home_aiart_0", R.layout.fragment_home_aiart);
      sKeys.put("layout/fragment_home_babypredict_0", R.layout.fragment_home_babypredict);
      sKeys.put("layout/fragment_home_celebrity_0", R.layout.fragment_home_celebrity);
      sKeys.put("layout/fragment_home_celebvoice_0", R.layout.fragment_home_celebvoice);
      sKeys.put("layout/fragment_home_genderbender_0", R.layout.fragment_home_genderbender);
      sKeys.put("layout/fragment_home_oldeffect_0", R.layout.fragment_home_oldeffect);
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_iapp_card_0", R.layout.fragment_iapp_card);
      sKeys.put("layout/fragment_page_1_0", R.layout.fragment_page_1);
      // "layout/fragment_page_1_1_0" and "layout/fragment_page_1_0" are separate keys for separate
      // layouts, so the two tags resolve to different resource ids.
      sKeys.put("layout/fragment_page_1_1_0", R.layout.fragment_page_1_1);
      sKeys.put("layout/fragment_page_2_0", R.layout.fragment_page_2);
      sKeys.put("layout/fragment_page_2_1_0", R.layout.fragment_page_2_1);
      sKeys.put("layout/fragment_page_3_0", R.layout.fragment_page_3);
      sKeys.put("layout/fragment_page_3_1_0", R.layout.fragment_page_3_1);
      sKeys.put("layout/fragment_result_1_0", R.layout.fragment_result_1);
      sKeys.put("layout/fragment_result_2_0", R.layout.fragment_result_2);
      sKeys.put("layout/fragment_result_3_0", R.layout.fragment_result_3);
      sKeys.put("layout/fragment_result_4_0", R.layout.fragment_result_4);
      sKeys.put("layout/fragment_result_5_0", R.layout.fragment_result_5);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/list_art_grid_0", R.layout.list_art_grid);
      sKeys.put("layout/list_item_art_0", R.layout.list_item_art);
      sKeys.put("layout/list_item_feature_0", R.layout.list_item_feature);
      sKeys.put("layout/list_item_voice_0", R.layout.list_item_voice);
      sKeys.put("layout/list_voice_grid_0", R.layout.list_voice_grid);
      sKeys.put("layout/result_item_1_0", R.layout.result_item_1);
      sKeys.put("layout/result_item_2_0", R.layout.result_item_2);
      sKeys.put("layout/result_item_3_0", R.layout.result_item_3);
      sKeys.put("layout/result_item_baby1_0", R.layout.result_item_baby1);
      sKeys.put("layout/result_item_baby2_0", R.layout.result_item_baby2);
      sKeys.put("layout/result_item_celeb1_0", R.layout.result_item_celeb1);
      sKeys.put("layout/result_item_celeb2_0", R.layout.result_item_celeb2);
      // This is the last entry and maps "layout/result_item_celeb3_0" to
      // R.layout.result_item_celeb3, the layout whose internal number is 45.
      sKeys.put("layout/result_item_celeb3_0", R.layout.result_item_celeb3);
    }
  }
}
