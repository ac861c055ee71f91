/*
 * Shows the device's videos or pictures in a four-column grid split into folder tabs, where the
 * user can select items, open one in an outside viewer and delete the selected ones. The media
 * come from one of three sources chosen by category id: two loader callbacks or the provider's
 * LiveData. Every source ends in groupByFolder, which fills mediaByFolder and rebuilds the tabs,
 * and selecting a tab fills the adapter with new SelectItems for that folder. The per-item
 * selected flag, selectedItems and allSelected are shared by the tab listener, the click
 * listeners, the toolbar handler and deletion, and each change is followed by updateSelectionUi
 * and a full adapter refresh.
 */
package app.filemanager.video

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.jalritec.cleanapps.R
import com.jalritec.cleanapps.module.filemanager.FileDataProvider
import com.jalritec.cleanapps.module.filemanager.models.Medium
import com.jalritec.cleanapps.module.filemanager.models.SelectItem
import com.jalritec.cleanapps.module.track.TrackHelper
import com.simplemobiletools.commons.extensions.o
import com.simplemobiletools.commons.extensions.toast

import app.base.BaseFragment
import app.databinding.FragmentFileVideoBinding
import app.databinding.ItemFmVideoBinding
import app.filemanager.video.config.FileManagerConfig
import app.module.dialog.DialogHelper
import app.module.gallery.MediaCategoryLoader
import app.module.media.MediaGroupLoader
import app.report.SceneReporter
import app.util.FastClickChecker
import app.utils.SystemStateUtils
import common.log.AppLogger
import common.thread.BackgroundExecutor
import clicktrack.ClickTracker

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions' callbacks so that the storage permission request made in setupViews
 * reports back to onPermissionsGranted or onPermissionsDenied.
 */
class FileVideoListFragment : BaseFragment<FragmentFileVideoBinding>(),
    EasyPermissions.PermissionCallbacks {
    private var adapter: MultiTypeAdapter? = null

    /**
     * Is copied into binding.allSelected after every change. It is true when the selection count
     * equals the grid's item count.
     */
    private var allSelected = false

    private lateinit var dataProvider: FileDataProvider

    // 2 = video, 1 = picture
    private var mediaType: Int? = null

    /**
     * Is -1 when the "id" argument is absent. 104 and 203 choose a loader for videos, and 105 and
     * 204 choose one for pictures. Any other value reads from the shared provider.
     */
    private var categoryId: Int? = null

    private lateinit var source: String

    private lateinit var mediaTypeName: String

    private val requestCode = 100

    /**
     * Maps a folder name to its media. The allFolderKey entry holds every medium, so each medium
     * sits in two lists: the all list and its folder's list.
     */
    private val mediaByFolder = ConcurrentHashMap<String, ArrayList<Medium>>()

    /**
     * Serves as both the map key of the full list and the tag of the first tab. Folder tabs use
     * their folder name as the tag.
     */
    private val allFolderKey = "_al0_al_"

    private var currentFolder = allFolderKey

    /**
     * Holds the same SelectItem instances that are in the adapter, so removeAll on the adapter
     * list finds them by equality.
     */
    private val selectedItems = arrayListOf<SelectItem>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_file_video
    }

    /**
     * 删除文件
     */
    private fun deleteSelectedFiles() {
        showLoading()
        // The size is summed before anything is deleted, so the logged total also counts files
        // whose deletion fails.
        var allSize = 0L
        for (item in selectedItems) { allSize += item.medium.size }
        // Files are deleted off the main thread. The grid and selection are updated afterwards on
        // the UI thread, and only if the fragment still has an activity. A file that could not be
        // deleted stays in the grid and in the selection.
        BackgroundExecutor.execute {
            val failed = arrayListOf<SelectItem>()
            for (item in selectedItems) {
                // File.delete reports failure by returning false rather than by throwing, so
                // failed files are collected here.
                if (!File(item.medium.path).delete()) failed.add(item)
            }
            AppLogger.log("delete size: $allSize")
            activity?.runOnUiThread {
                dismissLoading()
                // Removes the failed items from the selection first, so that only files that
                // really were deleted leave the grid.
                selectedItems.removeAll(failed)
                val itemList = ArrayList<Any>(adapter!!.items)
                itemList.removeAll(selectedItems)
                adapter!!.items = itemList
                // The deleted media also leave the folder lists, and each tab shows what is left.
                val deleted = selectedItems.map { it.medium }
                // Every list is scanned because a deleted medium is in both the all list and its
                // folder's list.
                for (list in mediaByFolder.values) list.removeAll(deleted)
                for (i in 0 until binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(i)!!
                    // Each tab tag is a key of mediaByFolder, so the lookup finds a list. For
                    // example, two remaining 1 MB files in a folder give a size of about 2 MB in
                    // that folder's tab text.
                    val size = SystemStateUtils.formatSize(mediaByFolder[tab.tag as String]!!.sumOf { it.size }, false)
                    tab.text = if (tab.tag == allFolderKey) getString(R.string.all_size, size) else "${tab.tag}($size)"
                }
                // After this step the selection holds only the failed items. They are still
                // flagged as selected. With 3 items selected and 1 failing, 2 leave the grid and 1
                // stays selected.
                selectedItems.clear()
                selectedItems.addAll(failed)
                updateSelectionUi()
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebuilds the folder map from scratch on every load, then rebuilds the tabs. Each medium's
     * folder is found with folderNameOf on its parentPath.
     */
    private fun groupByFolder(mediaList: List<Medium>) {
        mediaByFolder.clear()
        // The all entry gets its own copy, so removing media from it later leaves the caller's
        // list unchanged.
        mediaByFolder[allFolderKey] = ArrayList(mediaList)
        for (media in mediaList) {
            val child = folderNameOf(media.parentPath)
            if (mediaByFolder.containsKey(child)) {
                mediaByFolder.get(child)!!.add(media)
            } else {
                mediaByFolder[child] = arrayListOf(media)
            }
        }
        setupTabs()
    }

    /**
     * Calls o() on a background thread and logs the result. Nothing else in this method uses it.
     */
    private fun checkOTGPath() {
        BackgroundExecutor.execute {
            val storageRoot = context?.o()
            AppLogger.log("checkOTGPath $storageRoot")
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Shows the toast on every denial. The settings dialog is added only when a permission was
        // denied permanently, because asking again would not show a prompt.
        context!!.toast(R.string.storage_permission_can_not_obtain)
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val builder = AppSettingsDialog.Builder(this)
            builder.build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        checkOTGPath()
        // The first load ran before storage could be read, so the media are loaded again.
        when (categoryId) {
            // These categories are matched whatever the media type is, unlike in setupViews, where
            // each media type accepts only its own two ids.
            104, 105 -> MediaGroupLoader.loadMedia(categoryId!!) { list -> groupByFolder(list) }
            203, 204 -> MediaCategoryLoader.loadMedia(categoryId!!) { list -> groupByFolder(list) }
            else -> if (mediaType == 2) dataProvider.refreshVideos() else if (mediaType == 1) dataProvider.refreshImages()
        }
    }

    override fun setupViews() {
        // The "source" and "media_type" arguments are required here, and a missing one throws.
        // mediaTypeName is set only for types 1 and 2.
        source = arguments!!.getString("source")!!
        val type = arguments!!.getInt("media_type")
        if (type == 2) {
            mediaTypeName = "video"
        } else if (type == 1) {
            mediaTypeName = "picture"
        }

        SceneReporter.report(activity, "file_manager_standalone")

        adapter = MultiTypeAdapter()
        // SelectItem is the only registered type, and the casts to List<SelectItem> elsewhere
        // depend on this.
        adapter!!.register(SelectItem::class, MediaAdapter())
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.allSelected = allSelected

        binding.backButton.setOnClickListener(ToolbarClickHandler(0, this))

        dataProvider = FileDataProvider.instance
        // Is -1 when the argument is absent, which matches neither branch below. In that case no
        // title is set and nothing is loaded.
        mediaType = arguments!!.getInt("media_type", -1)
        categoryId = arguments!!.getInt("id", -1)

        if (mediaType == 2) {
            binding.tvTitle.setText(R.string.file_manager_video_title)
            when (categoryId) {
                104 -> MediaGroupLoader.loadMedia(categoryId!!) { list -> groupByFolder(list) }
                203 -> MediaCategoryLoader.loadMedia(categoryId!!) { list -> groupByFolder(list) }
                else -> {
                    // Observes with the fragment as lifecycle owner, so later refreshes, including
                    // the one in onPermissionsGranted, also reach groupByFolder.
                    dataProvider.videoList.observe(this, Observer { list -> groupByFolder(list) })
                    dataProvider.refreshVideos()
                }
            }
        } else {
            if (mediaType == 1) {
                binding.tvTitle.setText(R.string.file_manager_picture_title)
                when (categoryId) {
                    105 -> MediaGroupLoader.loadMedia(categoryId!!) { list -> groupByFolder(list) }
                    204 -> MediaCategoryLoader.loadMedia(categoryId!!) { list -> groupByFolder(list) }
                    else -> {
                        dataProvider.imageList.observe(this, Observer { list -> groupByFolder(list) })
                        dataProvider.refreshImages()
                    }
                }
            }
        }

        binding.layoutBottom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickTracker.trackClick(v)
                // Repeated taps within the checker's interval are ignored, so at most one confirm
                // dialog opens.
                if (FastClickChecker.getInstance().isFastClick(v)) {
                    return
                }

                TrackHelper.trackEvent("event_file_delete_click", mediaTypeName, source)

                // The first listener runs on confirm and the second on cancel. Only the confirm
                // listener starts deletion.
                DialogHelper.showConfirmDialog(activity, "确认永久删除?", "您勾选的内容删除后无法在设备中查看，且无法找回", View.OnClickListener { view: View ->
                    ClickTracker.trackClick(view)
                    TrackHelper.trackEvent("event_file_delete_dialog_confirm", mediaTypeName, source)

                    AppLogger.log("delect files")
                    // Only exceptions raised while deletion starts are caught here. The background
                    // work runs later, outside this try.
                    try {
                        deleteSelectedFiles()
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }, View.OnClickListener { view: View ->
                    ClickTracker.trackClick(view)
                    TrackHelper.trackEvent("event_file_delete_dialog_cancel", mediaTypeName, source)
                })
            }
        })
        binding.selectAllButton.setOnClickListener(
            ToolbarClickHandler(1, this)
        )
        // Both storage permissions must already be granted. Otherwise a request is made and its
        // result arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            AppLogger.log("初始化数据")
            checkOTGPath()
        } else {
            EasyPermissions.requestPermissions(this, "", requestCode,
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }
    }

    /**
     * The delete bar is enabled only while something is selected. Its size label shows the
     * selection's total size, or a fixed "0KB" when the selection is empty.
     */
    private fun updateSelectionUi() {
        binding.layoutBottom.isEnabled = selectedItems.size != 0
        var size = 0L
        if (selectedItems.size == 0) {
            binding.tvFileSize.text = "0KB"
            binding.tvFileSize.setTextColor(Color.parseColor("#FF242C52"))
        } else {
            for (item in selectedItems) {
                size += item.medium.size
            }
            binding.tvFileSize.text = SystemStateUtils.formatSize(size, false)
            binding.tvFileSize.setTextColor(Color.parseColor("#FF1100FF"))

        }
        // The count shows every item in the grid, not only the selected ones.
        adapter?.let {
            if (mediaType == 2) {
                binding.tvFileVideoCount.text = getString(R.string.file_manager_title_video, it.items.size)
            } else if (mediaType == 1) {
                binding.tvFileVideoCount.text = getString(R.string.file_manager_title_image, it.items.size)
            }
        }
    }

    /**
     * Runs when the viewer opened by ItemClickListener returns. It rebuilds the selection from
     * each item's selected flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("onActivityResult $resultCode")
        try {
            val toRemoves = ArrayList<SelectItem>()
            if (adapter != null) {
                selectedItems.clear()
                for (item in adapter!!.items as List<SelectItem>) {
                    if (item.selected) {
                        // A selected item with an empty path is removed from the grid. An
                        // unselected one with an empty path stays.
                        if (item.medium.path.length > 0) {
                            selectedItems.add(item)
                        } else {
                            toRemoves.add(item)
                        }
                    }
                }
            }
            val itemList = adapter!!.items as ArrayList<Any>
            itemList.removeAll(toRemoves)
            adapter!!.items = itemList
            // For example, with 5 items, 2 of them selected and one of those with an empty path,
            // the grid keeps 4 items, the selection keeps 1, and allSelected is false.
            allSelected = adapter!!.items.size == selectedItems.size
            binding.allSelected = allSelected
            updateSelectionUi()
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the provider's list only when this screen read from it, meaning any category outside
     * the four loader ids.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.log("onDestroyView")
        if (mediaType == 2) {
            if (categoryId != 104 && categoryId != 203) {
                dataProvider.refreshVideos()
            }
        } else if (mediaType == 1) {
            if (categoryId != 105 && categoryId != 204) {
                dataProvider.refreshImages()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding returns null if the item layout is not a data-binding layout. onBindViewHolder
         * then asserts it with !!.
         */
        val binding: ItemFmVideoBinding? = DataBindingUtil.bind<ItemFmVideoBinding>(itemView)
    }

    inner class MediaAdapter : ItemViewBinder<SelectItem, MediaViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MediaViewHolder {
            val view = inflater.inflate(R.layout.item_fm_video, parent, false)
            return MediaViewHolder(view)
        }

        override fun onBindViewHolder(holder: MediaViewHolder, item: SelectItem) {
            val binding = holder.binding
            val file = File(item.medium.path)
            // The position is read at bind time and stored in the click listener. The click looks
            // the item up again at that index.
            val position: Int = holder.bindingAdapterPosition
            Glide.with(holder.itemView.context)
                .load(file)
                .into(binding!!.ivThumbnail)
            if (item.selected) {
                binding.ivSelect.setImageResource(R.drawable.file_select_yes)
            } else {
                binding.ivSelect.setImageResource(R.drawable.file_select_no)
            }

            // Other media types leave the video marker as the recycled view last had it.
            when (mediaType) {
                2 -> binding.ivVideo.visibility = View.VISIBLE
                1 -> binding.ivVideo.visibility = View.GONE
            }

            binding.ivSelect.setOnClickListener(
                SelectClickListener(this, item)
            )
            holder.itemView.setOnClickListener(
                ItemClickListener(this, position)
            )
        }
    }

    /**
     * Toggles the item's selection; select-all then tells whether every item is selected.
     */
    private inner class SelectClickListener(private val binder: MediaAdapter, private val item: SelectItem) :
        View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracker.trackClick(v)
            item.selected = !item.selected
            if (item.selected) selectedItems.add(item) else selectedItems.remove(item)
            // For example, in a folder of 4 items, selecting the fourth makes the count 4, so
            // allSelected becomes true. Unselecting any one makes it false.
            allSelected = selectedItems.size == binder.adapterItems.size
            binding.allSelected = allSelected
            updateSelectionUi()
            binder.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the item in a viewer; on return onActivityResult re-reads the selection.
     */
    private inner class ItemClickListener(private val binder: MediaAdapter, private val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracker.trackClick(v)
            // The medium is read from the adapter's list at click time, using the index saved at
            // bind.
            val medium = (binder.adapterItems[position] as SelectItem).medium
            // The authority is the package name plus ".fileprovider", and it must match a
            // FileProvider declared for this app. Otherwise getUriForFile throws.
            val uri = FileProvider.getUriForFile(v.context, v.context.packageName + ".fileprovider", File(medium.path))
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, if (mediaType == 2) "video/*" else "image/*")
            // The read grant lets the viewer open the content URI. The request code brings the
            // result back to onActivityResult.
            startActivityForResult(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), requestCode)
        }
    }

    /**
     * Kind 0 is the back button, which finishes the activity. Kind 1 is select-all. The owner is
     * cast to this fragment on each click.
     */
    private class ToolbarClickHandler(private val kind: Int, owner: Any) : View.OnClickListener {
        private val owner: Any = owner
        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    ClickTracker.trackClick(v)
                    val fragment = owner as FileVideoListFragment
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
                1 -> {
                    ClickTracker.trackClick(v)
                    val fragment = owner as FileVideoListFragment
                    // Toggles the shared flag, then sets every item's flag to match. Either all
                    // items are selected or none are.
                    fragment.allSelected = !fragment.allSelected
                    fragment.binding.allSelected = fragment.allSelected
                    val items = fragment.adapter!!.items as List<SelectItem>
                    for (item in items) {
                        item.selected = fragment.allSelected
                    }
                    if (fragment.allSelected) {
                        fragment.selectedItems.clear()
                        // The selection is refilled from the adapter's items, so it holds the same
                        // instances that deletion later removes.
                        fragment.selectedItems.addAll(items)
                    } else {
                        fragment.selectedItems.clear()
                    }
                    fragment.updateSelectionUi()
                    fragment.adapter!!.notifyDataSetChanged()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Reduces a path to its first folder below storageRoot. For example, with a storageRoot of
     * /root, the path /root/DCIM/Camera becomes /DCIM/Camera, then DCIM/Camera, then DCIM.
     */
    fun folderNameOf(path: String): String {
        val storageRoot = context!!.o()

        // replace removes every occurrence of storageRoot, not only a leading one. A path equal to
        // storageRoot becomes empty and gets the fixed fallback name.
        var child = path.replace(storageRoot, "", false)
        if (TextUtils.isEmpty(child)) {
            child = "其他"
        } else {
            // The first character is dropped whatever it is, on the expectation that a "/" remains
            // after storageRoot.
            child = child.substring(1)
            if (child.contains("/")) {
                child = child.substring(0, child.indexOf("/"))
            }
        }
        return child
    }

    /**
     * Rebuilds every tab. The listener replaces the earlier one and is attached before any tab is
     * added, so adding the first tab with selected=true already fills the grid. The "all" tab
     * always comes first; folder tabs follow in the map's iteration order, which is not sorted.
     */
    private fun setupTabs() {
        // Runs at the end of every load, so the loading indicator is dismissed once tabs exist.
        dismissLoading()
        AppLogger.log("updateTable " + FileManagerConfig.newInstance(context!!).summary() + " ")
        binding.tabLayout.removeAllTabs()
        // Clearing the listeners first keeps repeated loads from stacking several listeners on the
        // same tabs.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Each tab switch drops the previous selection. The grid is refilled with new
                    // SelectItems, so old flags do not carry over.
                    selectedItems.clear()
                    updateSelectionUi()
                    allSelected = false
                    binding.allSelected = allSelected
                    val folder = tab.tag as String
                    currentFolder = folder
                    val mediaList = mediaByFolder.get(folder)
                    // A tag without a map entry leaves the grid as it was, after the selection has
                    // already been cleared.
                    if (mediaList == null) {
                        return
                    }
                    val list = arrayListOf<SelectItem>()
                    for (media in mediaList) {
                        list.add(SelectItem(media))
                    }

                    if (mediaType == 2) {
                        binding.tvFileVideoCount.text = getString(R.string.file_manager_title_video, list.size)
                    } else if (mediaType == 1) {
                        binding.tvFileVideoCount.text = getString(R.string.file_manager_title_image, list.size)
                    }

                    adapter!!.items = list
                    adapter!!.notifyDataSetChanged()
                }
            }
        )
        // With an empty map, an empty all entry is created, so the tab's tag still finds a list
        // when selected.
        if (mediaByFolder.size == 0) {
            val tab = binding.tabLayout.newTab()
                .setText(getString(R.string.all_size, "0M"))
            tab.tag = allFolderKey
            mediaByFolder[allFolderKey] = arrayListOf()
            // Only the first tab added is selected, because tabCount is zero only then.
            binding.tabLayout.addTab(tab, binding.tabLayout.tabCount == 0)
        } else {
            let {
                val allMedias = mediaByFolder.get(allFolderKey)!!
                var allSize = 0L
                for (media in allMedias) {
                    allSize += media.size
                }
                AppLogger.log("file size all:" + allSize)

                val tab = binding.tabLayout.newTab().setText(
                    getString(R.string.all_size, SystemStateUtils.formatSize(allSize, false))
                )
                tab.tag = allFolderKey
                binding.tabLayout.addTab(tab, binding.tabLayout.tabCount == 0)
            }

            // The all tab is skipped because it was added above with its own label.
            for (entry in mediaByFolder) {
                val folder = entry.key
                if (folder == allFolderKey) {
                    continue
                }
                val medias = entry.value
                var size = 0L
                for (media in medias) {
                    size += media.size
                }

                val tab = binding.tabLayout.newTab().setText(
                    (folder + String.format("(%s)", SystemStateUtils.formatSize(size, false)))
                )
                tab.tag = folder
                binding.tabLayout.addTab(tab, binding.tabLayout.tabCount == 0)
            }
        }

        // The delay lets the first tab's selection settle. If tab 0 is still selected, select()
        // reaches onTabReselected, which does nothing.
        binding.tabLayout.postDelayed({binding.tabLayout.getTabAt(0)!!.select()}, 100L)
    }
}
