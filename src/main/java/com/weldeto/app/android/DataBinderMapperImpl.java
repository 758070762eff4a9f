/*
 * Maps Android layout resource ids to data binding classes for twenty layouts, and maps the other
 * way from view tags to layout ids. A layout id is first turned into a local constant from 1 to 20
 * through INTERNAL_LAYOUT_ID_LOOKUP. An unknown id gives 0, and the mapper then returns null. For
 * a known id, the view's tag must equal "layout/<name>_0" before the matching binding class is
 * constructed. getLayoutId runs from tag to layout id, convertBrIdToString turns binding variable
 * ids into names, and every table is static, filled once in a static initializer and only read
 * afterwards.
 */
package com.weldeto.app.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeto.app.android.databinding.ConfirmDialogFragmentBindingImpl;
import com.weldeto.app.android.databinding.FragmentImBindingImpl;
import com.weldeto.app.android.databinding.FragmentImEmojiBindingImpl;
import com.weldeto.app.android.databinding.FragmentImUserListBindingImpl;
import com.weldeto.app.android.databinding.FragmentLiveRoomBindingImpl;
import com.weldeto.app.android.databinding.FragmentMainBindingImpl;
import com.weldeto.app.android.databinding.ImFileFragmentBindingImpl;
import com.weldeto.app.android.databinding.ListItemImBindingImpl;
import com.weldeto.app.android.databinding.ListItemImUserBindingImpl;
import com.weldeto.app.android.databinding.ListItemImUserRewardBindingImpl;
import com.weldeto.app.android.databinding.ListItemLiveDemoBindingImpl;
import com.weldeto.app.android.databinding.ListItemQuestionBindingImpl;
import com.weldeto.app.android.databinding.LiveRoomAudienceFragmentBindingImpl;
import com.weldeto.app.android.databinding.LiveRoomOnlineFragmentBindingImpl;
import com.weldeto.app.android.databinding.LiveRoomQuestionFragmentBindingImpl;
import com.weldeto.app.android.databinding.LiveRoomRewardIncomeFragmentBindingImpl;
import com.weldeto.app.android.databinding.LiveRoomRewardUserFragmentBindingImpl;
import com.weldeto.app.android.databinding.LiveRoomUserListFragmentBindingImpl;
import com.weldeto.app.android.databinding.MessagePrivateFragmentBindingImpl;
import com.weldeto.app.android.databinding.PrivateChatFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies bindings only for this module's layouts; bindings from the data binding library's base
 * adapters are reached through the mapper returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 20 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as "not one of
   * ours".
   */
  private static final int LAYOUT_CONFIRMDIALOGFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTIM = 2;

  private static final int LAYOUT_FRAGMENTIMEMOJI = 3;

  private static final int LAYOUT_FRAGMENTIMUSERLIST = 4;

  private static final int LAYOUT_FRAGMENTLIVEROOM = 5;

  private static final int LAYOUT_FRAGMENTMAIN = 6;

  private static final int LAYOUT_IMFILEFRAGMENT = 7;

  private static final int LAYOUT_LISTITEMIM = 8;

  private static final int LAYOUT_LISTITEMIMUSER = 9;

  private static final int LAYOUT_LISTITEMIMUSERREWARD = 10;

  private static final int LAYOUT_LISTITEMLIVEDEMO = 11;

  private static final int LAYOUT_LISTITEMQUESTION = 12;

  private static final int LAYOUT_LIVEROOMAUDIENCEFRAGMENT = 13;

  private static final int LAYOUT_LIVEROOMONLINEFRAGMENT = 14;

  private static final int LAYOUT_LIVEROOMQUESTIONFRAGMENT = 15;

  private static final int LAYOUT_LIVEROOMREWARDINCOMEFRAGMENT = 16;

  private static final int LAYOUT_LIVEROOMREWARDUSERFRAGMENT = 17;

  private static final int LAYOUT_LIVEROOMUSERLISTFRAGMENT = 18;

  private static final int LAYOUT_MESSAGEPRIVATEFRAGMENT = 19;

  /**
   * Highest local constant; the lookup tables are sized to 20 to match this count.
   */
  private static final int LAYOUT_PRIVATECHATFRAGMENT = 20;

  /**
   * Keyed by R.layout resource id, valued by the local constants above, so the switch in
   * getDataBinder can use small fixed case labels instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each of the twenty layouts is registered exactly once; a layout added to the switch but not
    // here would never reach its case, because the lookup would return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.confirm_dialog_fragment, LAYOUT_CONFIRMDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.fragment_im, LAYOUT_FRAGMENTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.fragment_im_emoji, LAYOUT_FRAGMENTIMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.fragment_im_user_list, LAYOUT_FRAGMENTIMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.fragment_live_room, LAYOUT_FRAGMENTLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.im_file_fragment, LAYOUT_IMFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.list_item_im, LAYOUT_LISTITEMIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.list_item_im_user, LAYOUT_LISTITEMIMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.list_item_im_user_reward, LAYOUT_LISTITEMIMUSERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.list_item_live_demo, LAYOUT_LISTITEMLIVEDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.list_item_question, LAYOUT_LISTITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.live_room_audience_fragment, LAYOUT_LIVEROOMAUDIENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.live_room_online_fragment, LAYOUT_LIVEROOMONLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.live_room_question_fragment, LAYOUT_LIVEROOMQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.live_room_reward_income_fragment, LAYOUT_LIVEROOMREWARDINCOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.live_room_reward_user_fragment, LAYOUT_LIVEROOMREWARDUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.live_room_user_list_fragment, LAYOUT_LIVEROOMUSERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.message_private_fragment, LAYOUT_MESSAGEPRIVATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeto.app.android.R.layout.private_chat_fragment, LAYOUT_PRIVATECHATFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. The layout id selects the case and the view tag
   * confirms the match, so both must agree before a binding object is created.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put into the table, including 0, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts this mapper does not know skip every check and fall through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts may have any tag or
      // none.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding, so this
      // fails at once with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from R.layout.fragment_main gives 6 from the lookup, so control
      // goes to case LAYOUT_FRAGMENTMAIN. With tag "layout/fragment_main_0" it returns a
      // FragmentMainBindingImpl; with any other tag, such as "layout/fragment_main_1", it throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_CONFIRMDIALOGFRAGMENT: {
          // The string literal goes first in equals, so a tag that is not a String just fails the
          // match instead of causing a cast error.
          if("layout/confirm_dialog_fragment_0".equals(tag)) {
            return new ConfirmDialogFragmentBindingImpl(component, view);
          }
          // A mismatched tag is an error, not a null result, and the message includes the tag that
          // was received. Every case below follows this same pattern.
          throw new IllegalArgumentException("The tag for confirm_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIM: {
          if("layout/fragment_im_0".equals(tag)) {
            return new FragmentImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMEMOJI: {
          if("layout/fragment_im_emoji_0".equals(tag)) {
            return new FragmentImEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMUSERLIST: {
          if("layout/fragment_im_user_list_0".equals(tag)) {
            return new FragmentImUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEROOM: {
          if("layout/fragment_live_room_0".equals(tag)) {
            return new FragmentLiveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFILEFRAGMENT: {
          if("layout/im_file_fragment_0".equals(tag)) {
            return new ImFileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIM: {
          if("layout/list_item_im_0".equals(tag)) {
            return new ListItemImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_im is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMUSER: {
          if("layout/list_item_im_user_0".equals(tag)) {
            return new ListItemImUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_im_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMUSERREWARD: {
          if("layout/list_item_im_user_reward_0".equals(tag)) {
            return new ListItemImUserRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_im_user_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIVEDEMO: {
          if("layout/list_item_live_demo_0".equals(tag)) {
            return new ListItemLiveDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_live_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQUESTION: {
          if("layout/list_item_question_0".equals(tag)) {
            return new ListItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMAUDIENCEFRAGMENT: {
          if("layout/live_room_audience_fragment_0".equals(tag)) {
            return new LiveRoomAudienceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_audience_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMONLINEFRAGMENT: {
          if("layout/live_room_online_fragment_0".equals(tag)) {
            return new LiveRoomOnlineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_online_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMQUESTIONFRAGMENT: {
          if("layout/live_room_question_fragment_0".equals(tag)) {
            return new LiveRoomQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_question_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMREWARDINCOMEFRAGMENT: {
          if("layout/live_room_reward_income_fragment_0".equals(tag)) {
            return new LiveRoomRewardIncomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_reward_income_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMREWARDUSERFRAGMENT: {
          if("layout/live_room_reward_user_fragment_0".equals(tag)) {
            return new LiveRoomRewardUserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_reward_user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMUSERLISTFRAGMENT: {
          if("layout/live_room_user_list_fragment_0".equals(tag)) {
            return new LiveRoomUserListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_user_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEPRIVATEFRAGMENT: {
          if("layout/message_private_fragment_0".equals(tag)) {
            return new MessagePrivateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_private_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVATECHATFRAGMENT: {
          if("layout/private_chat_fragment_0".equals(tag)) {
            return new PrivateChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for private_chat_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown; known ids either return a binding or throw
    // inside the switch.
    return null;
  }

  /**
   * Array form for roots made of several views. For this module it only checks the first view's
   * tag and then returns null, both for known and for unknown layouts.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding, so a caller gets null whenever the first view has a tag, and
    // a RuntimeException when a known layout's first view has none.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag such as "layout/fragment_main_0" back into
   * R.layout.fragment_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than being looked up in the HashMap.
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to null here and is returned as 0, the same "not found" value the
    // SparseIntArray lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id from 0 to 6; any other id gets null from
   * SparseArray.get, since no default is given.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds exactly one entry, so the initial capacity of 1 is never exceeded.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper instance is created on each call; nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is filled when it is first accessed, which is the first
   * call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Ids are dense from 0 to 6, and the sparse array capacity of 7 matches that count. Id 0
      // names "_all", and each later id names one binding variable exactly as spelled here.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "fragment");
      sKeys.put(3, "parentFragment");
      sKeys.put(4, "parentVieModel");
      sKeys.put(5, "parentViewModel");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Nested holder for the tag-to-layout table, filled the first time getLayoutId reaches it with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key must be exactly the string tested in the matching getDataBinder case; a mismatch
      // would make the two lookup directions disagree about the same layout.
      sKeys.put("layout/confirm_dialog_fragment_0", com.weldeto.app.android.R.layout.confirm_dialog_fragment);
      sKeys.put("layout/fragment_im_0", com.weldeto.app.android.R.layout.fragment_im);
      sKeys.put("layout/fragment_im_emoji_0", com.weldeto.app.android.R.layout.fragment_im_emoji);
      sKeys.put("layout/fragment_im_user_list_0", com.weldeto.app.android.R.layout.fragment_im_user_list);
      sKeys.put("layout/fragment_live_room_0", com.weldeto.app.android.R.layout.fragment_live_room);
      sKeys.put("layout/fragment_main_0", com.weldeto.app.android.R.layout.fragment_main);
      sKeys.put("layout/im_file_fragment_0", com.weldeto.app.android.R.layout.im_file_fragment);
      sKeys.put("layout/list_item_im_0", com.weldeto.app.android.R.layout.list_item_im);
      sKeys.put("layout/list_item_im_user_0", com.weldeto.app.android.R.layout.list_item_im_user);
      sKeys.put("layout/list_item_im_user_reward_0", com.weldeto.app.android.R.layout.list_item_im_user_reward);
      sKeys.put("layout/list_item_live_demo_0", com.weldeto.app.android.R.layout.list_item_live_demo);
      sKeys.put("layout/list_item_question_0", com.weldeto.app.android.R.layout.list_item_question);
      sKeys.put("layout/live_room_audience_fragment_0", com.weldeto.app.android.R.layout.live_room_audience_fragment);
      sKeys.put("layout/live_room_online_fragment_0", com.weldeto.app.android.R.layout.live_room_online_fragment);
      sKeys.put("layout/live_room_question_fragment_0", com.weldeto.app.android.R.layout.live_room_question_fragment);
      sKeys.put("layout/live_room_reward_income_fragment_0", com.weldeto.app.android.R.layout.live_room_reward_income_fragment);
      sKeys.put("layout/live_room_reward_user_fragment_0", com.weldeto.app.android.R.layout.live_room_reward_user_fragment);
      sKeys.put("layout/live_room_user_list_fragment_0", com.weldeto.app.android.R.layout.live_room_user_list_fragment);
      sKeys.put("layout/message_private_fragment_0", com.weldeto.app.android.R.layout.message_private_fragment);
      sKeys.put("layout/private_chat_fragment_0", com.weldeto.app.android.R.layout.private_chat_fragment);
    }
  }
}
