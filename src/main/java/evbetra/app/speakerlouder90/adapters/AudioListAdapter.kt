/*
 * Shows audio tracks with title, formatted duration, path and album art, and reports taps through
 * two optional callbacks. Row taps are debounced: each tap cancels the pending job and starts a
 * new one on the main thread that calls singleAudioPlayListener after 200 ms. For example, taps at
 * 0 ms and 150 ms cancel the first, and only the second fires, at 350 ms. The more-options icon
 * fires at once. The one job field is shared by all rows, so a tap on one row also cancels a
 * pending tap on another.
 */
package evbetra.app.speakerlouder90.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemMusicListNewBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.getAlbumArt
import evbetra.app.speakerlouder90.util.CommonMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioListAdapter : RecyclerView.Adapter<AudioListAdapter.ViewHolder>() {
    var list: ArrayList<AudioDetailsModel> = arrayListOf()
    var singleAudioPlayListener: ((pos: Int, data: AudioDetailsModel) -> Unit)? = null
    var moreOptionListener: ((pos: Int) -> Unit)? = null
    /**
     * Holds the single pending play request, and every inner ViewHolder reads and replaces it.
     */
    var job: Job? = null

    override fun getItemCount(): Int {
        return list.size
    }

    fun loadData(list: ArrayList<AudioDetailsModel>) {
        // Stores the caller's list object, not a copy.
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            txtSongTitle.text = model.title
            // A missing duration is formatted as zero.
            txtDuration.text = CommonMethods.longToConvertDuration(model.duration ?: 0L)
            txtFilePath.text = model.path
            // Album art is looked up from the album id, with the song icon shown as the
            // placeholder.
            Glide.with(ivIcon).load(model.albumId?.getAlbumArt()).placeholder(R.drawable.ic_song).into(ivIcon)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMusicListNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class ViewHolder(val binding: ItemMusicListNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                job?.cancel()  // Cancel any pending job
                job = CoroutineScope(Dispatchers.Main).launch {
                    delay(200)  // Introducing a 200ms delay

                    // The position is read after the delay, not at tap time, so it reflects moves
                    // made meanwhile, and the tap is dropped if the row has been removed.
                    val currentPos = absoluteAdapterPosition
                    if (currentPos == RecyclerView.NO_POSITION) return@launch
                    singleAudioPlayListener?.invoke(currentPos, list[currentPos])
                }

            }
            binding.imgMore.setOnClickListener {
                val currentPos = absoluteAdapterPosition
                if (currentPos == RecyclerView.NO_POSITION) return@setOnClickListener
                moreOptionListener?.invoke(currentPos)
            }
        }
    }
}
