package com.fennevo.qzl.utils;

import android.content.Context;

import com.custom.utils.PrefsUtils;
import com.netease.nim.uikit.contact.ContactsFragment;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.fennevo.qzl.R;
import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Hooks app-specific behaviour into the uikit contacts and recent-contacts fragments.
 */
public class FragmentCustomizer {
    public static void setupContacts(Context context, ContactsFragment contactsFragment) {
        // A null fragment is ignored.
        if (contactsFragment != null) {
            contactsFragment.setContactsCustomization(new ContactsCustomizer(context));
        }
    }

    public static void setupRecent(final Context context, RecentContactsFragment recentFragment) {
        if (recentFragment != null) {
            setupRightClick(context, recentFragment);
            setupCallback(context, recentFragment);
        }
    }

    private static void setupRightClick(final Context context, final RecentContactsFragment recentFragment) {
        recentFragment.setOnRightClick(new RightClickCallback(context, recentFragment));
    }

    /**
     * Builds the add popup. QR code and add-friend are always listed, and the novice-task and sign
     * entries are added only for users who are not managers.
     */
    static void showAddMenu(Context context, RecentContactsFragment recentFragment) {
        final List<IMMenuEnum> menuEnums = new ArrayList<>();
        menuEnums.add(IMMenuEnum.QR_CODE);
        menuEnums.add(IMMenuEnum.ADD_FRIEND);
        if (!AccountUtils.isManager(context)) {
            IMMenuEnum imMenuEnum = IMMenuEnum.NOVICE_TASK;
            // The red dot is requested while isFinishTask is unset. Choosing the novice-task entry
            // stores it as true.
            if (!PrefsUtils.getBoolean2(context, "isFinishTask"))
                imMenuEnum.setIsRedDot(true);
            menuEnums.add(imMenuEnum);
            menuEnums.add(IMMenuEnum.SIGN);
        }
        IMMenuPopupWindow imMenuPopupWindow = new IMMenuPopupWindow(context, menuEnums);
        MenuItemClickListener listener = new MenuItemClickListener(context, recentFragment);
        imMenuPopupWindow.setListener(listener);
        // Anchored to the toolbar inside the fragment's own view.
        imMenuPopupWindow.toggle(recentFragment.getMyView().findViewById(R.id.toolbar));
    }

    private static void setupCallback(final Context context, RecentContactsFragment recentFragment) {
        recentFragment.setCallback(new RecentCallback(context));
    }
}
