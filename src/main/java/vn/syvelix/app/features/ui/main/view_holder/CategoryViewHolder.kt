/*
 * Fills one list row that holds a fixed set of file-category tiles, using a
 * FileViewType.CategoryType item. Each tile that is shown gets an icon, a label and a click
 * handler that passes one CategoryEvent to the item's onActionClick callback, so whoever receives
 * that callback decides what happens next. The last tile depends on the item's isPro flag, and its
 * visibility is set in both branches because holders are reused for other rows.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.CategoryEvent
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemCategoryBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class CategoryViewHolder(itemView: View) : BaseViewHolder<FileViewType.CategoryType>(itemView) {
    /**
     * Bound lazily on the first onBind and then reused for every later bind of this recycled
     * holder, so the row's views are looked up only once.
     */
    private val binding by lazy {
        ItemCategoryBinding.bind(itemView)
    }

    override fun onBind(data: FileViewType.CategoryType, position: Int) {
        super.onBind(data, position)
        val context = itemView.context
        // Read once per bind, and each listener below captures this callback together with the
        // fixed event for its own tile.
        val onActionClick = data.onActionClick
        with(binding) {

            llImages.imgIconFile.setImageResource(R.drawable.icon_images)
            llImages.tvNameFile.text = context.getString(R.string.text_images)
            llImages.root.click {
                onActionClick.invoke(CategoryEvent.IMAGE)
            }

            llVideos.imgIconFile.setImageResource(R.drawable.icon_video)
            llVideos.tvNameFile.text = context.getString(R.string.text_video)
            llVideos.root.click {
                onActionClick.invoke(CategoryEvent.VIDEO)
            }

            llDocument.imgIconFile.setImageResource(R.drawable.icon_documents)
            llDocument.tvNameFile.text = context.getString(R.string.text_docs)
            llDocument.root.click {
                onActionClick.invoke(CategoryEvent.DOCUMENT)
            }

            llVoice.imgIconFile.setImageResource(R.drawable.icon_musics)
            llVoice.tvNameFile.text = context.getString(R.string.text_musics)
            // The tile named llVoice reports AUDIO, which matches its music icon and label.
            llVoice.root.click {
                onActionClick.invoke(CategoryEvent.AUDIO)
            }

            llApks.imgIconFile.setImageResource(R.drawable.icon_apk)
            llApks.tvNameFile.text = context.getString(R.string.text_apks)
            llApks.root.click {
                onActionClick.invoke(CategoryEvent.APK)
            }

            llArchived.imgIconFile.setImageResource(R.drawable.icon_zip)
            llArchived.tvNameFile.text = context.getString(R.string.text_archives)
            llArchived.root.click {
                onActionClick.invoke(CategoryEvent.ARCHIVED)
            }
            llDownLoad.imgIconFile.setImageResource(R.drawable.icon_download)
            llDownLoad.tvNameFile.text = context.getString(R.string.text_downloads)
            llDownLoad.root.click {
                onActionClick.invoke(CategoryEvent.DOWNLOAD)
            }

            // The last slot shows the scanner entry only for non-pro users
            if (data.isPro) {
                // INVISIBLE rather than GONE keeps the slot's space, so the other tiles stay where
                // they are in the layout.
                llExtracted.root.visibility = View.INVISIBLE
            } else {
                // Setting VISIBLE here is needed because a recycled holder last bound with isPro
                // true would otherwise stay hidden.
                llExtracted.root.visibility = View.VISIBLE
                llExtracted.imgIconFile.setImageResource(R.drawable.icon_scaner_ad_ok)
                llExtracted.tvNameFile.text = "Pdf Scanner"
                llExtracted.root.click {
                    onActionClick.invoke(CategoryEvent.EXTRACTED)
                }
            }
        }
    }
}
