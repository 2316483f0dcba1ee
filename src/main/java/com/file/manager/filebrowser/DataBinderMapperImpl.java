/*
 * Turns Android layout resource ids and view tags into data-binding objects for this app's 36
 * bound layouts. getDataBinder first converts a resource id to a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and, before building the binding
 * class for that layout, checks that the view's tag equals the expected "layout/<name>_0" string.
 * getLayoutId works the other way, from tag string to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString resolves binding-variable ids through InnerBrLookup. The LAYOUT_
 * constants, both static tables and the switch must list the same layouts, or lookups for the
 * missing layout quietly return 0 or null.
 */
package com.file.manager.filebrowser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.manager.filebrowser.databinding.ActivityAboutBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityAdRemoveBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityAppCaheCleanBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityAppsOverviewBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityCleanCacheBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityCleanCaheFileBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityCleanerBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityClipboardCleanBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityDuplicatePhotosBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityFullViewBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityMediaOverviewBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityPermissionBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityQuickCleanBindingImpl;
import com.file.manager.filebrowser.databinding.ActivityRecycleBinBindingImpl;
import com.file.manager.filebrowser.databinding.ActivitySearchBindingImpl;
import com.file.manager.filebrowser.databinding.ActivitySplashBindingImpl;
import com.file.manager.filebrowser.databinding.AdsSmallAlbumBindingImpl;
import com.file.manager.filebrowser.databinding.AudioVideoListItemBindingImpl;
import com.file.manager.filebrowser.databinding.DialogRateUsBindingImpl;
import com.file.manager.filebrowser.databinding.FragmentApkBindingImpl;
import com.file.manager.filebrowser.databinding.FragmentFtpFileTransferBindingImpl;
import com.file.manager.filebrowser.databinding.FragmentZipFileBindingImpl;
import com.file.manager.filebrowser.databinding.ImagesListItemViewBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemAdBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemAlbumBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemCacheDataBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemDocumentBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemGridAdBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemHeaderBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemLargeDocumentBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemMediumAlbumBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemPathBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemSmallAlbumBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemSmallDocumentBindingImpl;
import com.file.manager.filebrowser.databinding.ListItemTableRowSmallBindingImpl;
import com.file.manager.filebrowser.databinding.TablerowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 36, so 0 stays free: SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADREMOVE = 2;

  private static final int LAYOUT_ACTIVITYAPPCAHECLEAN = 3;

  private static final int LAYOUT_ACTIVITYAPPSOVERVIEW = 4;

  private static final int LAYOUT_ACTIVITYCLEANCACHE = 5;

  private static final int LAYOUT_ACTIVITYCLEANCAHEFILE = 6;

  private static final int LAYOUT_ACTIVITYCLEANER = 7;

  private static final int LAYOUT_ACTIVITYCLIPBOARDCLEAN = 8;

  private static final int LAYOUT_ACTIVITYDUPLICATEPHOTOS = 9;

  private static final int LAYOUT_ACTIVITYFULLVIEW = 10;

  private static final int LAYOUT_ACTIVITYMEDIAOVERVIEW = 11;

  private static final int LAYOUT_ACTIVITYPERMISSION = 12;

  private static final int LAYOUT_ACTIVITYQUICKCLEAN = 13;

  private static final int LAYOUT_ACTIVITYRECYCLEBIN = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ADSSMALLALBUM = 17;

  private static final int LAYOUT_AUDIOVIDEOLISTITEM = 18;

  private static final int LAYOUT_DIALOGRATEUS = 19;

  private static final int LAYOUT_FRAGMENTAPK = 20;

  private static final int LAYOUT_FRAGMENTFTPFILETRANSFER = 21;

  private static final int LAYOUT_FRAGMENTZIPFILE = 22;

  private static final int LAYOUT_IMAGESLISTITEMVIEW = 23;

  private static final int LAYOUT_LISTITEMAD = 24;

  private static final int LAYOUT_LISTITEMALBUM = 25;

  private static final int LAYOUT_LISTITEMCACHEDATA = 26;

  private static final int LAYOUT_LISTITEMDOCUMENT = 27;

  private static final int LAYOUT_LISTITEMGRIDAD = 28;

  private static final int LAYOUT_LISTITEMHEADER = 29;

  private static final int LAYOUT_LISTITEMLARGEDOCUMENT = 30;

  private static final int LAYOUT_LISTITEMMEDIUMALBUM = 31;

  private static final int LAYOUT_LISTITEMPATH = 32;

  private static final int LAYOUT_LISTITEMSMALLALBUM = 33;

  private static final int LAYOUT_LISTITEMSMALLDOCUMENT = 34;

  private static final int LAYOUT_LISTITEMTABLEROWSMALL = 35;

  private static final int LAYOUT_TABLEROW = 36;

  /**
   * Maps each R.layout id (key) to its local LAYOUT_ number (value). The initial capacity of 36
   * matches the number of entries put in the static block below, so filling it does not trigger a
   * resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each layout is registered exactly once. A layout left out here gets null from getDataBinder
    // even if its case exists in the switch, because the lookup yields 0 and the switch is never
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_remove, LAYOUT_ACTIVITYADREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_cahe_clean, LAYOUT_ACTIVITYAPPCAHECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apps_overview, LAYOUT_ACTIVITYAPPSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_cache, LAYOUT_ACTIVITYCLEANCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_cahe_file, LAYOUT_ACTIVITYCLEANCAHEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cleaner, LAYOUT_ACTIVITYCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clipboard_clean, LAYOUT_ACTIVITYCLIPBOARDCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duplicate_photos, LAYOUT_ACTIVITYDUPLICATEPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_overview, LAYOUT_ACTIVITYMEDIAOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_clean, LAYOUT_ACTIVITYQUICKCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_bin, LAYOUT_ACTIVITYRECYCLEBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_small_album, LAYOUT_ADSSMALLALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_video_list_item, LAYOUT_AUDIOVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apk, LAYOUT_FRAGMENTAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ftp_file_transfer, LAYOUT_FRAGMENTFTPFILETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zip_file, LAYOUT_FRAGMENTZIPFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.images_list_item_view, LAYOUT_IMAGESLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ad, LAYOUT_LISTITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_album, LAYOUT_LISTITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cache_data, LAYOUT_LISTITEMCACHEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_document, LAYOUT_LISTITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grid_ad, LAYOUT_LISTITEMGRIDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_large_document, LAYOUT_LISTITEMLARGEDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_medium_album, LAYOUT_LISTITEMMEDIUMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_path, LAYOUT_LISTITEMPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_small_album, LAYOUT_LISTITEMSMALLALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_small_document, LAYOUT_LISTITEMSMALLDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_table_row_small, LAYOUT_LISTITEMTABLEROWSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablerow, LAYOUT_TABLEROW);
  }

  /**
   * Two-step lookup: resource id to local number, then local number plus tag check to a concrete
   * binding. For example, R.layout.list_item_path maps to 32, the view's tag must equal
   * "layout/list_item_path_0", and a ListItemPathBindingImpl is returned. Any id not in the table
   * maps to 0 and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A value of 0 means the id is unknown, because SparseIntArray.get returns 0 for a missing
    // key. That is why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts never
      // fail for lacking a tag.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a null result. The caller
      // therefore never gets a silently absent binding for a layout this mapper owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule. Only the exact "_0" tag string for that layout is
      // accepted. Any other value, including a tag belonging to a different layout, throws an
      // IllegalArgumentException that names the expected layout and shows the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the string literal means a tag of a non-String type simply fails the
          // match and falls to the exception, instead of causing a cast error.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The received tag is put into the message so that a mismatch between a view and its
          // declared layout id can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADREMOVE: {
          if ("layout/activity_ad_remove_0".equals(tag)) {
            return new ActivityAdRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPCAHECLEAN: {
          if ("layout/activity_app_cahe_clean_0".equals(tag)) {
            return new ActivityAppCaheCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_cahe_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSOVERVIEW: {
          if ("layout/activity_apps_overview_0".equals(tag)) {
            return new ActivityAppsOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apps_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANCACHE: {
          if ("layout/activity_clean_cache_0".equals(tag)) {
            return new ActivityCleanCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANCAHEFILE: {
          if ("layout/activity_clean_cahe_file_0".equals(tag)) {
            return new ActivityCleanCaheFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_cahe_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANER: {
          if ("layout/activity_cleaner_0".equals(tag)) {
            return new ActivityCleanerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cleaner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIPBOARDCLEAN: {
          if ("layout/activity_clipboard_clean_0".equals(tag)) {
            return new ActivityClipboardCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clipboard_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUPLICATEPHOTOS: {
          if ("layout/activity_duplicate_photos_0".equals(tag)) {
            return new ActivityDuplicatePhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLVIEW: {
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAOVERVIEW: {
          if ("layout/activity_media_overview_0".equals(tag)) {
            return new ActivityMediaOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKCLEAN: {
          if ("layout/activity_quick_clean_0".equals(tag)) {
            return new ActivityQuickCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLEBIN: {
          if ("layout/activity_recycle_bin_0".equals(tag)) {
            return new ActivityRecycleBinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_bin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Advertising and list-item layouts (local numbers 17 to 36) follow the same rule as the
        // activity layouts above. A matching tag builds the binding, and anything else throws.
        case  LAYOUT_ADSSMALLALBUM: {
          if ("layout/ads_small_album_0".equals(tag)) {
            return new AdsSmallAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_small_album is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOVIDEOLISTITEM: {
          if ("layout/audio_video_list_item_0".equals(tag)) {
            return new AudioVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPK: {
          if ("layout/fragment_apk_0".equals(tag)) {
            return new FragmentApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFTPFILETRANSFER: {
          if ("layout/fragment_ftp_file_transfer_0".equals(tag)) {
            return new FragmentFtpFileTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ftp_file_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZIPFILE: {
          if ("layout/fragment_zip_file_0".equals(tag)) {
            return new FragmentZipFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zip_file is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESLISTITEMVIEW: {
          if ("layout/images_list_item_view_0".equals(tag)) {
            return new ImagesListItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for images_list_item_view is invalid. Received: " + tag);
        }
        // The ad row layouts list_item_ad and list_item_grid_ad each have their own local number
        // and tag, so an ad view can only be bound with the binding class of its own layout.
        case  LAYOUT_LISTITEMAD: {
          if ("layout/list_item_ad_0".equals(tag)) {
            return new ListItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMALBUM: {
          if ("layout/list_item_album_0".equals(tag)) {
            return new ListItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCACHEDATA: {
          if ("layout/list_item_cache_data_0".equals(tag)) {
            return new ListItemCacheDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cache_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDOCUMENT: {
          if ("layout/list_item_document_0".equals(tag)) {
            return new ListItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_document is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGRIDAD: {
          if ("layout/list_item_grid_ad_0".equals(tag)) {
            return new ListItemGridAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_grid_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADER: {
          if ("layout/list_item_header_0".equals(tag)) {
            return new ListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLARGEDOCUMENT: {
          if ("layout/list_item_large_document_0".equals(tag)) {
            return new ListItemLargeDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_large_document is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEDIUMALBUM: {
          if ("layout/list_item_medium_album_0".equals(tag)) {
            return new ListItemMediumAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_medium_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPATH: {
          if ("layout/list_item_path_0".equals(tag)) {
            return new ListItemPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_path is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSMALLALBUM: {
          if ("layout/list_item_small_album_0".equals(tag)) {
            return new ListItemSmallAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_small_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSMALLDOCUMENT: {
          if ("layout/list_item_small_document_0".equals(tag)) {
            return new ListItemSmallDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_small_document is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTABLEROWSMALL: {
          if ("layout/list_item_table_row_small_0".equals(tag)) {
            return new ListItemTableRowSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_table_row_small is invalid. Received: " + tag);
        }
        // LAYOUT_TABLEROW is the highest local number. A new layout needs a constant 37, an entry
        // in INTERNAL_LAYOUT_ID_LOOKUP, an entry in InnerLayoutIdLookup and a case here, with one
        // tag string shared by the case and the lookup table.
        case  LAYOUT_TABLEROW: {
          if ("layout/tablerow_0".equals(tag)) {
            return new TablerowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablerow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either returns a
    // binding or throws inside the switch, so null here always means "not this mapper's layout".
    return null;
  }

  /**
   * Overload taking several views for one layout. A null or empty array returns null before any
   * lookup. For a known id, only the first view's tag is checked for presence. The switch below
   * has no cases, so for all 36 layouts the result is null after that check, and an unknown id
   * also yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. If the first view has no tag, a RuntimeException is thrown
      // even though no binding would be built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A tag such as "layout/tablerow_0" returns
   * R.layout.tablerow. A null tag, or any string not in InnerLayoutIdLookup, returns 0, the same
   * "unknown" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Referring to InnerLayoutIdLookup here is what first loads that nested class and fills its
    // map. Callers that never ask for a layout by tag never build the table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because HashMap.get returns null for a missing key and
    // unboxing null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known and yields "_all". Any other id returns null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new base-adapters mapper from the data binding library,
   * created on each call. Layout or variable ids not found in this class's tables are left to
   * mappers listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the binding-variable names. The JVM initialises a nested class on its first
   * use, so this table is filled only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with the name "_all". No other binding variable is listed in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse map from tag string to resource id. Like InnerBrLookup, it is filled lazily
   * on the first getLayoutId call, which keeps that work off the getDataBinder path.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 36 matches the 36 tag entries below and the 36 ids in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key must be character-for-character the same as the literal checked in the matching
      // getDataBinder case. Then a tag read from a view maps back through getLayoutId to the same
      // R.layout id that selects that case.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_ad_remove_0", R.layout.activity_ad_remove);
      sKeys.put("layout/activity_app_cahe_clean_0", R.layout.activity_app_cahe_clean);
      sKeys.put("layout/activity_apps_overview_0", R.layout.activity_apps_overview);
      sKeys.put("layout/activity_clean_cache_0", R.layout.activity_clean_cache);
      sKeys.put("layout/activity_clean_cahe_file_0", R.layout.activity_clean_cahe_file);
      sKeys.put("layout/activity_cleaner_0", R.layout.activity_cleaner);
      sKeys.put("layout/activity_clipboard_clean_0", R.layout.activity_clipboard_clean);
      sKeys.put("layout/activity_duplicate_photos_0", R.layout.activity_duplicate_photos);
      sKeys.put("layout/activity_full_view_0", R.layout.activity_full_view);
      sKeys.put("layout/activity_media_overview_0", R.layout.activity_media_overview);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_quick_clean_0", R.layout.activity_quick_clean);
      sKeys.put("layout/activity_recycle_bin_0", R.layout.activity_recycle_bin);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/ads_small_album_0", R.layout.ads_small_album);
      sKeys.put("layout/audio_video_list_item_0", R.layout.audio_video_list_item);
      sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      sKeys.put("layout/fragment_apk_0", R.layout.fragment_apk);
      sKeys.put("layout/fragment_ftp_file_transfer_0", R.layout.fragment_ftp_file_transfer);
      sKeys.put("layout/fragment_zip_file_0", R.layout.fragment_zip_file);
      sKeys.put("layout/images_list_item_view_0", R.layout.images_list_item_view);
      sKeys.put("layout/list_item_ad_0", R.layout.list_item_ad);
      sKeys.put("layout/list_item_album_0", R.layout.list_item_album);
      sKeys.put("layout/list_item_cache_data_0", R.layout.list_item_cache_data);
      sKeys.put("layout/list_item_document_0", R.layout.list_item_document);
      sKeys.put("layout/list_item_grid_ad_0", R.layout.list_item_grid_ad);
      sKeys.put("layout/list_item_header_0", R.layout.list_item_header);
      sKeys.put("layout/list_item_large_document_0", R.layout.list_item_large_document);
      sKeys.put("layout/list_item_medium_album_0", R.layout.list_item_medium_album);
      sKeys.put("layout/list_item_path_0", R.layout.list_item_path);
      sKeys.put("layout/list_item_small_album_0", R.layout.list_item_small_album);
      sKeys.put("layout/list_item_small_document_0", R.layout.list_item_small_document);
      sKeys.put("layout/list_item_table_row_small_0", R.layout.list_item_table_row_small);
      // The last entry matches LAYOUT_TABLEROW. Adding a layout elsewhere without a line here
      // makes getLayoutId return 0 for its tag.
      sKeys.put("layout/tablerow_0", R.layout.tablerow);
    }
  }
}
