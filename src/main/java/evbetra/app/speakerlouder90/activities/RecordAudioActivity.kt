package evbetra.app.speakerlouder90.activities

import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivityRecordAudioBinding
import evbetra.app.speakerlouder90.util.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * Records the microphone into a file in the app's storage while the toggle is on; txtTimer shows
 * how long the recording runs.
 */
class RecordAudioActivity : BaseActivity<ActivityRecordAudioBinding>() {
    override var className: String = "RecordAudioActivity"
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    private var recorder: MediaRecorder? = null
    private var timerJob: Job? = null

    override fun getViewBinding() = ActivityRecordAudioBinding.inflate(layoutInflater)

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (PermissionManager.isPermissions(
                    this,
                    result,
                    getString(R.string.record_audio_permission_msg),
                    settingLauncher
                )
            ) {
                startRecording()
            } else {
                binding.tbPlayStop.isChecked = false
            }
        }

    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PermissionManager.isPermissions(this, permissions)) {
                startRecording()
            } else {
                binding.tbPlayStop.isChecked = false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        binding.btnBack.setOnClickListener {
            log("btnBack.setOnClickListener")
            onBackPressed()
        }
        binding.tbPlayStop.setOnClickListener {
            log("tbPlayStop.setOnClickListener : isChecked = ${binding.tbPlayStop.isChecked}")
            if (!binding.tbPlayStop.isChecked) {
                stopRecording()
            } else if (PermissionManager.isPermissions(this, permissions)) {
                startRecording()
            } else {
                permissionLauncher.launch(permissions)
            }
        }
    }

    private fun startRecording() {
        val file = File(filesDir, "record_${System.currentTimeMillis()}.m4a")
        log("startRecording : file = $file")
        recorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        binding.tbPlayStop.isChecked = true
        val startTime = SystemClock.elapsedRealtime()
        timerJob?.cancel()
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                val seconds = (SystemClock.elapsedRealtime() - startTime) / 1000
                binding.txtTimer.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
                delay(1000)
            }
        }
    }

    private fun stopRecording() {
        log("stopRecording")
        timerJob?.cancel()
        timerJob = null
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded yet; the file is then left empty.
            log("stopRecording", e)
        }
        recorder?.release()
        recorder = null
        binding.tbPlayStop.isChecked = false
    }

    override fun onPause() {
        // Leaving the screen ends the recording.
        if (recorder != null) stopRecording()
        super.onPause()
    }
}
