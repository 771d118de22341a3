/*
 * Feedback screen: the user types a problem description and an optional phone number, and may
 * attach up to five images. Each image is picked singly and uploaded at once; the URL the server
 * returns is kept in imageList, which is shown in a three-column grid. Submitting sends the text,
 * the current city id and the image URLs. Both network results arrive through @Subscribe handlers,
 * which close the loading dialog that the request opened.
 */
package com.wellatix.ui.my.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatix.R
import com.wellatix.app.adapter.my.ImageListAdapter
import com.wellatix.app.base.BaseWellatixActivity
import com.wellatix.app.data.AppData
import com.wellatix.app.network.HttpClient
import com.wellatix.app.network.event.SubmitFeedbackResponseEvent
import com.wellatix.app.network.event.UploadFileResponseEvent
import com.wellatix.app.network.models.FeedbackInfo
import com.wellatix.app.utils.DisplayUtil
import com.wellatix.app.view.GlideEngine
import com.wellatix.app.widget.GridSpaceItemDecoration
import com.wellatix.databinding.ActivityFeedbackBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.squareup.otto.Subscribe
import jo.android.dialog.JoDialog
import jo.android.view.JoToast

class FeedbackActivity : BaseWellatixActivity(), View.OnClickListener {
    /**
     * Toggled by the hasImageIv checkbox; when it is true, submit refuses to send until at least
     * one image has been uploaded.
     */
    private var isUploadImage = false
    private var mAdapter: ImageListAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var views: ActivityFeedbackBinding
    /**
     * Uploaded image URLs. This same list is passed to ImageListAdapter, and after each add or
     * remove the code calls notifyDataSetChanged.
     */
    private val imageList = ArrayList<String>()
    private var cityId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(views.root)
        initStatusBar()
        setAppTitle("", true)
        initView()
        initAdapter()
        // initListener dereferences mAdapter with !!, so it must run after initAdapter.
        initListener()
    }

    private fun initView() {
        views.feedbackContent.addTextChangedListener(textWatcher)
        views.uploadIv.setOnClickListener(this)
        views.submitBtn.setOnClickListener(this)
        views!!.hasImageIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.uploadIv -> {
                // Once five URLs are held, the picker is not opened at all.
                if (imageList!!.size >= 5) {
                    JoToast.showShort("一次最多上传5张图片")
                } else {
                    checkPermission()
                }
            }
            R.id.submitBtn -> {
                submit()
            }
            // Flips the flag and swaps the checkbox icon to match.
            R.id.hasImageIv -> if (!isUploadImage) {
                isUploadImage = true
                views!!.hasImageIv.setImageResource(R.drawable.ic_checked)
            } else {
                isUploadImage = false
                views!!.hasImageIv.setImageResource(R.drawable.ic_uncheck)
            }
        }
    }

    private fun submit() {
        val problemDesc = views!!.feedbackContent.getText().toString()
        val phoneNumber = views!!.mobileEt.getText().toString()
        // The city is checked before the description, so a missing city is reported first even
        // when the text is empty.
        if (AppData.getCity() == null || TextUtils.isEmpty(AppData.getCity().id)) {
            JoToast.showShort("请先选择位置")
            return
        }
        if (problemDesc.isNotEmpty()) {
            // An empty image list blocks submission only when the checkbox is ticked; otherwise
            // feedback may go without images.
            if (isUploadImage && imageList!!.size == 0) {
                JoToast.showShort("请选择图片上传")
                return
            }

            val feedbackInfo = FeedbackInfo()
            feedbackInfo.phone = phoneNumber
            feedbackInfo.questionDesc = problemDesc
            val cityId = AppData.getCity().id
            feedbackInfo.issueLocation = cityId
            // The list itself is attached, holding whatever URLs have been uploaded so far.
            feedbackInfo.photosUrlList = imageList
            // Closed again in onFeedbackEvent when the response event arrives.
            showLoadingDialog()
            HttpClient.submitFeedback(this, feedbackInfo)
        } else {
            JoToast.showShort("请输入问题描述")
        }
    }

    /**
     * Handles the submit result: on success the screen closes; on failure the error message is
     * shown and the input stays for a retry.
     */
    @Subscribe
    fun onFeedbackEvent(event: SubmitFeedbackResponseEvent) {
        dismissLoadingDialog()
        if (event.isSuccess) {
            JoToast.showShort("反馈或建议提交成功")
            finish()
        } else {
            JoToast.showShort(event.errorMessage)
        }
    }

    private fun initAdapter() {
        mAdapter = ImageListAdapter(imageList!!)
        // Spacing is 10dp converted to pixels, e.g. at density 2.0 that is 10 * 2 + 0.5 = 20.5,
        // truncated to 20px.
        val columns = 3
        val layoutManager = GridLayoutManager(this, columns)
        views!!.recycler.setAdapter(mAdapter)
        views!!.recycler.setLayoutManager(layoutManager)
        views!!.recycler.addItemDecoration(
            GridSpaceItemDecoration(
                columns,
                DisplayUtil.dp2px(this, 10f),
                DisplayUtil.dp2px(this, 10f)
            )
        )
    }

    private fun initListener() {
        mAdapter!!.addChildClickViewIds(R.id.iv_delete)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                // position comes from the adapter's child click, so it indexes the same list the
                // grid is showing.
                imageList!!.removeAt(position)
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun chooseImage() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .isEnableCrop(false)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .isDragFrame(true)
            .rotateEnabled(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // SINGLE selection mode yields one item, and any other result size is ignored.
                override fun onResult(result: List<LocalMedia?>) {
                    if (result.size == 1) {
                        var fileUrl = result[0]!!.path
                        // When the path is a content URI, the media's realPath is used instead, so
                        // uploadFile receives that value.
                        fileUrl = if (fileUrl.contains("content://")) {
                            result[0]!!.realPath
                        } else {
                            result[0]!!.path
                        }

                        // 上传所选图片
                        val userModel = AppData.getUserModel()
                        // Without a user model the method returns before the loading dialog is
                        // shown, so no spinner is left open.
                        if (userModel == null) {
                            return
                        }
                        // Dismissed in onUploadFileEvent when the upload result arrives.
                        showLoadingDialog()
                        val userId = userModel.userId
                        HttpClient.uploadFile(this@FeedbackActivity, userId, fileUrl)
                    }
                }

                override fun onCancel() {}
            })
    }

    @Subscribe
    fun onUploadFileEvent(event: UploadFileResponseEvent) {
        dismissLoadingDialog()
        if (event.isSuccess) {
            val data = event.model?.data
            // A URL already in the list is not added twice, so uploading the same result again
            // leaves the grid unchanged.
            if (data != null && !imageList!!.contains(data)) {
                imageList!!.add(data)
                mAdapter?.notifyDataSetChanged()
            }
        } else {
            JoToast.showShort(event.errorMessage)
        }
    }

    private fun checkPermission() {
        // All three permissions must already be granted to go straight to the picker; otherwise
        // the explanation dialog is shown first.
        if (XXPermissions.isGranted(this, Permission.CAMERA) &&
            XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE) &&
            XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)
        ) {
            chooseImage()
        } else {
            dialogPermission()
        }
    }

    private fun dialogPermission() {
        val dialog = JoDialog(this)
        dialog.setContentView(R.layout.dialog_permission_desc)
        dialog.setLayoutGravity(Gravity.CENTER)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        // With outside taps and cancelling both disabled, the user has to press one of the two
        // buttons to close the dialog.
        dialog.setCancelable(false)

        val privacyText = dialog.findViewById<TextView>(R.id.privacy_text1)
        val desc = "使用上传问题截图功能将申请相机和存储权限，将用于拍摄照片、选择照片等场景"
        privacyText.text = desc
        dialog.findViewById<View>(R.id.button1).setOnClickListener { dialog.dismiss() }
        // button2 opens the picker and then closes the dialog, while button1 only closes it.
        dialog.findViewById<TextView>(R.id.button2).setOnClickListener {
            chooseImage()
            dialog.dismiss()
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Shows the current length against 200, e.g. 12 characters display as "12/200".
            views!!.lengthTv.text = s.toString().length.toString() + "/200"
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
