/*
 * Builds a view tree with a control base and a song-list overlay, then drives one MediaPlayer over
 * songs read from MediaStore. Every path to sound goes through play, which loads songs on demand,
 * wraps the index, releases the old player and prepares a new one. next, previous, the completion
 * listener and a list tap all call play. The progress runnable, posted on the main-thread handler,
 * keeps the seek bar and elapsed time in step, and the equalizer is started and stopped alongside
 * the player.
 */
package music;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.innovationlauncher.R;

/**
 * The music player of the music page, made once and re-parented by each build of MusicPageFragment:
 * it plays the device's songs (MediaStore) with play/pause, next, previous, shuffle, repeat, a seek
 * bar, the song's name, singer and times, and a list of all songs that the list button opens.
 */
public final class MusicPanelView extends RelativeLayout {
    public final RelativeLayout musicBase, songListBack, albumButton, songsListButton;
    public final RelativeLayout shuffleButton, playButton, nextButton, previousButton, repeatButton;
    public final EqualizerView equalizer;
    public final TextView songName, singerName, songStartTime, songEndTime;
    public final SeekBar seekBar;
    public final ListView songList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    /**
     * One entry per song as {MediaStore id, duration in ms}; index i lines up with titles and
     * artists at i.
     */
    public final ArrayList<long[]> songs = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> artists = new ArrayList<>();
    public MediaPlayer player;
    /**
     * Index into songs of the song last chosen; -1 until the first play, which playPause turns
     * into 0.
     */
    public int current = -1;
    /**
     * Both start off; their buttons show the state as full or half opacity.
     */
    public boolean shuffle, repeat;

    /** While a song plays, moves the seek bar and the elapsed time on every second. */
    public final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                seekBar.setProgress(player.getCurrentPosition());
                songStartTime.setText(formatTime(player.getCurrentPosition()));
                // Reposts itself only while the player is playing, so a pause ends the loop at the
                // next tick; playPause and play post it again.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MusicPanelView(Context context) {
        super(context);
        // musicBase holds the controls; songListBack is a sibling overlay holding the song list
        // and stays hidden until the list button is pressed.
        musicBase = add(this);
        songListBack = add(this);
        albumButton = add(musicBase);
        songsListButton = add(musicBase);
        equalizer = new EqualizerView(context);
        musicBase.addView(equalizer);
        shuffleButton = add(musicBase);
        playButton = add(musicBase);
        nextButton = add(musicBase);
        previousButton = add(musicBase);
        repeatButton = add(musicBase);
        // addText adds each label to musicBase, so musicBase must already exist when these run.
        songName = addText();
        singerName = addText();
        songStartTime = addText();
        songEndTime = addText();
        seekBar = new SeekBar(context);
        musicBase.addView(seekBar);
        songList = new ListView(context);
        songList.setBackgroundColor(Color.BLACK);
        songListBack.addView(songList, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        songListBack.setVisibility(View.GONE);
        // Half opacity marks shuffle and repeat as off, matching their initial false values.
        shuffleButton.setAlpha(0.5f);
        repeatButton.setAlpha(0.5f);

        playButton.setOnClickListener(v -> playPause());
        nextButton.setOnClickListener(v -> next());
        previousButton.setOnClickListener(v -> previous());
        shuffleButton.setOnClickListener(v -> {
            shuffle = !shuffle;
            shuffleButton.setAlpha(shuffle ? 1f : 0.5f);
        });
        repeatButton.setOnClickListener(v -> {
            repeat = !repeat;
            repeatButton.setAlpha(repeat ? 1f : 0.5f);
        });
        songsListButton.setOnClickListener(v -> {
            // Rereads songs each time the list opens; the adapter wraps the titles list itself,
            // whose positions match songs, so a tapped position can go straight to play.
            loadSongs();
            songList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
            songListBack.setVisibility(View.VISIBLE);
        });
        songList.setOnItemClickListener((parent, view, position, id) -> {
            songListBack.setVisibility(View.GONE);
            play(position);
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                // Only user touches seek; progress set by the runnable or by play also fires this
                // callback and must not seek the player back.
                if (fromUser && player != null) {
                    player.seekTo(position);
                    songStartTime.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private RelativeLayout add(RelativeLayout parent) {
        RelativeLayout layout = new RelativeLayout(getContext());
        parent.addView(layout);
        return layout;
    }

    private TextView addText() {
        TextView text = new TextView(getContext());
        musicBase.addView(text);
        return text;
    }

    public static String formatTime(int millis) {
        // Integer division drops the milliseconds: 125999 ms gives 125 s, shown as 02:05; minutes
        // are not capped at 59.
        int seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Reads the device's songs from MediaStore, asking for the permission to read them first.
     */
    public final void loadSongs() {
        // API 33 and later use the audio-specific media permission; older versions need the
        // general storage read permission.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            // The cast requires the panel to be created with an Activity context; this call loads
            // nothing, so a later call must find the permission granted.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{permission}, 0);
            return;
        }
        // Cleared only after the permission check passes, so a missing permission leaves earlier
        // results in place.
        songs.clear();
        titles.clear();
        artists.clear();
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        // Selects rows whose IS_MUSIC flag is not 0, sorted by title; try-with-resources closes
        // the cursor even if reading throws.
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indices follow the projection order: 0 id, 1 title, 2 artist, 3 duration.
                songs.add(new long[]{cursor.getLong(0), cursor.getLong(3)});
                titles.add(cursor.getString(1));
                artists.add(cursor.getString(2));
            }
        }
    }

    public final void playPause() {
        if (player == null) {
            // With no player yet, starts the current song, or the first song when nothing has
            // played.
            play(current < 0 ? 0 : current);
        } else if (player.isPlaying()) {
            player.pause();
            equalizer.setPlaying(false);
        } else {
            player.start();
            equalizer.setPlaying(true);
            // Removing before posting keeps a single progress loop even if one is still queued.
            handler.removeCallbacks(progress);
            handler.post(progress);
        }
    }

    public final void next() {
        if (shuffle && songs.size() > 1)
            play((current + 1 + random.nextInt(songs.size() - 1)) % songs.size());
        else
            play(current + 1);
    }

    public final void previous() {
        // May pass -1; play wraps it to the last song.
        play(current - 1);
    }

    /** Plays the song at the index, wrapped round the list; with no songs the labels stay as they are. */
    public final void play(int index) {
        // Loads lazily on first use; if the list is still empty, because of no permission or no
        // songs, nothing changes.
        if (songs.isEmpty())
            loadSongs();
        if (songs.isEmpty())
            return;
        // Wraps negative indices too: with 5 songs, index -1 gives (-1 + 5) % 5 = 4, and index 7
        // gives 2.
        current = (index % songs.size() + songs.size()) % songs.size();
        // The old player is released before a new one is made, so at most one player holds audio
        // resources.
        if (player != null)
            player.release();
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songs.get(current)[0]);
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), uri);
            player.prepare();
        } catch (IOException e) {
            // On a source that fails to open, the player is dropped and returns to null; current
            // already points at that song, and the labels and equalizer keep their previous state.
            player.release();
            player = null;
            return;
        }
        // Set only after prepare succeeds; with repeat on, the same index replays, otherwise next
        // picks the following song or a shuffled one.
        player.setOnCompletionListener(mp -> {
            if (repeat)
                play(current);
            else
                next();
        });
        player.start();
        songName.setText(titles.get(current));
        // MediaStore can return a null artist, which is shown as the Unknown string resource.
        singerName.setText(artists.get(current) == null ? getContext().getString(R.string.Unknown) : artists.get(current));
        // The max is in milliseconds, the same unit as getCurrentPosition, so the runnable's
        // updates and the user's seeks agree.
        seekBar.setMax(player.getDuration());
        seekBar.setProgress(0);
        songStartTime.setText(formatTime(0));
        songEndTime.setText(formatTime(player.getDuration()));
        equalizer.setPlaying(true);
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public final View getMusicBaseView() {
        return musicBase;
    }

    public final View getMusicSongListBackView() {
        return songListBack;
    }

    public final RelativeLayout getAlbumButtonView() {
        return albumButton;
    }

    public final RelativeLayout getSongsListButtonView() {
        return songsListButton;
    }

    public final EqualizerView getEqualizerView() {
        return equalizer;
    }

    public final RelativeLayout getShuffleButtonView() {
        return shuffleButton;
    }

    public final RelativeLayout getPlayButtonView() {
        return playButton;
    }

    public final RelativeLayout getNextButtonView() {
        return nextButton;
    }

    public final RelativeLayout getPreviousButtonView() {
        return previousButton;
    }

    public final RelativeLayout getRepeatButtonView() {
        return repeatButton;
    }

    public final TextView getSongNameView() {
        return songName;
    }

    public final TextView getSingerNameView() {
        return singerName;
    }

    public final View getSeekBarView() {
        return seekBar;
    }

    public final TextView getSongStartTimeView() {
        return songStartTime;
    }

    public final TextView getSongEndTimeView() {
        return songEndTime;
    }
}
