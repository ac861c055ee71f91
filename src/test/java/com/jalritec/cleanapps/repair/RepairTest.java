/*
 * Robolectric tests of the permission repair, deep clean and apk manager screens, each opened from
 * its home entry text. Permission results are fed straight into the repair activity instead of
 * going through a system dialog. The tests check how rows and the second-chance dialog react to
 * grants and refusals. The apk manager test writes real files, waits for the scan to list them,
 * toggles the selection and deletes. RecyclerView rows are only fetched after an idle, so that
 * pending layout has run.
 */
package com.jalritec.cleanapps.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.cleanapps.R;
import com.jalritec.cleanapps.TestUtil;
import com.jalritec.cleanapps.ui.MainFlowTest;
import com.jalritec.cleanapps.ui.activity.ApkManagerActivity;
import com.jalritec.cleanapps.ui.activity.DeepCleanMineActivity;
import com.jalritec.cleanapps.ui.activity.MainActivity;
import com.jalritec.cleanapps.ui.activity.PermissionRepairActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    /**
     * The permission that the first repair row asks for in these tests.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static <T extends android.app.Activity> T openFromHome(String entry, Class<T> cls) {
        MainActivity main = MainFlowTest.launch();
        TestUtil.clickText(main.currentFragment.requireView(), entry);
        return TestUtil.follow(main, cls);
    }

    /**
     * idle(0) lets the RecyclerView lay out pending adapter changes.
     * findViewHolderForAdapterPosition can return null for a position that has not been laid out
     * yet.
     */
    private static View row(RecyclerView list, int position) {
        TestUtil.idle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * First confirms that storage is the permission just requested. Then it passes the result into
     * the activity the way the system callback would.
     */
    private static void answer(PermissionRepairActivity repair, int result) {
        assertEquals(STORAGE, shadowOf(repair).getLastRequestedPermission().requestedPermissions[0]);
        repair.onRequestPermissionsResult(PermissionRepairActivity.REQUEST_REPAIR, new String[]{STORAGE}, new int[]{result});
    }

    @Test
    public void repairListsMissingPermissionsAndGrantRemovesRow() {
        // Only location is granted, so the list shows the storage and phone rows, each with its
        // repair button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionRepairActivity repair = openFromHome("权限修复", PermissionRepairActivity.class);
        RecyclerView list = repair.findViewById(R.id.permission_list);
        TestUtil.idle(0);
        assertEquals(Arrays.asList("存储权限", "修复", "电话权限", "修复"), TestUtil.visibleTexts(list));

        TestUtil.click(row(list, 0).findViewById(R.id.repair_button));
        answer(repair, PackageManager.PERMISSION_GRANTED);
        TestUtil.idle(0);
        // The storage grant removes its row and leaves only the phone row.
        assertEquals(Arrays.asList("电话权限", "修复"), TestUtil.visibleTexts(list));
    }

    @Test
    public void refusalShowsSecondDialogWhoseCancelClosesAndConfirmAsksAgain() {
        // Nothing is granted here, so the list has three rows.
        PermissionRepairActivity repair = openFromHome("权限修复", PermissionRepairActivity.class);
        RecyclerView list = repair.findViewById(R.id.permission_list);
        TestUtil.click(row(list, 0).findViewById(R.id.repair_button));
        // A refusal shows the second dialog. Its cancel hides the dialog and clears the pending
        // flag without removing any row.
        answer(repair, PackageManager.PERMISSION_DENIED);
        assertTrue(repair.twiceDialog.isShowing());
        TestUtil.click(repair.twiceDialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(repair.twiceDialog.isShowing() || repair.twiceDialogPending);
        assertEquals(3, repair.adapter.getItemCount());

        TestUtil.click(row(list, 0).findViewById(R.id.repair_button));
        answer(repair, PackageManager.PERMISSION_DENIED);
        // Confirming must issue a fresh request. assertNotSame on the recorded request object
        // proves that a new one was made.
        Object first = shadowOf(repair).getLastRequestedPermission();
        TestUtil.click(repair.twiceDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(repair.twiceDialog.isShowing());
        assertNotSame(first, shadowOf(repair).getLastRequestedPermission());
        answer(repair, PackageManager.PERMISSION_GRANTED);
        // The storage grant removes that row, taking the count from 3 to 2.
        assertEquals(2, repair.adapter.getItemCount());
    }

    @Test
    public void deepCleanOpensAndCloses() {
        DeepCleanMineActivity deepClean = openFromHome("深度清理", DeepCleanMineActivity.class);
        assertTrue(TestUtil.visibleTexts(deepClean.findViewById(android.R.id.content)).contains("深度清理"));
        TestUtil.click(deepClean.findViewById(R.id.close_button));
        assertTrue(deepClean.isFinishing());
    }

    @Test
    public void apkManagerListsApksTogglesSelectionAndDeletesSelected() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        File root = Environment.getExternalStorageDirectory();
        // The scan matches the extension regardless of case, so b.APK under Download is found
        // while c.txt is not.
        File keep = new File(root, "a.apk");
        File remove = new File(root, "Download/b.APK");
        File other = new File(root, "c.txt");
        remove.getParentFile().mkdirs();
        for (File f : new File[]{keep, remove, other}) {
            Files.write(f.toPath(), new byte[10]);
        }
        ApkManagerActivity apk = openFromHome("安装包管理", ApkManagerActivity.class);
        // The scan runs in the background, so the test waits until both apks are listed.
        TestUtil.waitFor(() -> apk.adapter.getItemCount() == 2);
        RecyclerView list = apk.findViewById(R.id.apk_list);
        // The scan order is not fixed, so the index of the row holding b.APK is looked up.
        int target = apk.adapter.items.get(0).file.equals(remove) ? 0 : 1;
        // Delete stays disabled while nothing is selected.
        assertFalse(apk.deleteButton.isEnabled());

        View mark = row(list, 1 - target).findViewById(R.id.select_view);
        // The mark's background drawable switches to another resource when its row is selected,
        // and switches back on a second click.
        assertEquals(2131231061, shadowOf(mark.getBackground()).getCreatedFromResId());
        TestUtil.click(row(list, 1 - target));
        assertTrue(apk.deleteButton.isEnabled());
        assertEquals(2131231060, shadowOf(mark.getBackground()).getCreatedFromResId());
        TestUtil.click(row(list, 1 - target));
        assertEquals(2131231061, shadowOf(mark.getBackground()).getCreatedFromResId());
        TestUtil.click(row(list, target));
        // The delete button shows how many items are selected.
        assertEquals("删除 (1)", apk.deleteButton.getText().toString());

        TestUtil.click(apk.deleteButton);
        // Only the selected file is deleted. Its row leaves the list and delete is disabled again.
        assertFalse(remove.exists());
        assertTrue(keep.exists() && other.exists());
        assertEquals(1, apk.adapter.getItemCount());
        assertEquals(keep, apk.adapter.items.get(0).file);
        assertFalse(apk.deleteButton.isEnabled());
    }
}
