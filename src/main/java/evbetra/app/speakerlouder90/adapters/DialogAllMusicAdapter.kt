/*
 * Lists audio tracks for a dialog with title, duration, path and album art, bound the same way as
 * in AudioListAdapter. A tap anywhere on a row calls moreOptionListener with no delay. loadData
 * swaps in the caller's list object and redraws every row.
 */
package evbetra.app.speakerlouder90.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemDialogAllMusicNewBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.getAlbumArt
import evbetra.app.speakerlouder90.util.CommonMethods

class DialogAllMusicAdapter : RecyclerView.Adapter<DialogAllMusicAdapter.ViewHolder>()  {
    var list: ArrayList<AudioDetailsModel> = arrayListOf()
    var moreOptionListener: ((pos: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    fun loadData(list: ArrayList<AudioDetailsModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            txtSongTitle.text = model.title
            // A null duration is passed as 0L rather than skipped.
            txtDuration.text = CommonMethods.longToConvertDuration(model.duration ?: 0L)
            txtFilePath.text = model.path
            Glide.with(ivIcon).load(model.albumId?.getAlbumArt()).placeholder(R.drawable.ic_song).into(ivIcon)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDialogAllMusicNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class ViewHolder(val binding: ItemDialogAllMusicNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition counts across the whole RecyclerView, so it equals the
                // index into list only while this adapter is not combined with others; rows
                // without a position are ignored.
                val currentPos = absoluteAdapterPosition
                if (currentPos == RecyclerView.NO_POSITION) return@setOnClickListener
                moreOptionListener?.invoke(currentPos)
            }
        }
    }
}
