package app.home;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.o0_2;

public final class MusicPagerAdapter extends o0_2 {
    public final int position;

    public MusicPagerAdapter(l0_2 fm, int position) {
        super(fm);
        this.position = position;
    }

    @Override
    public final int c() {
        // Always two, whatever position was passed to the constructor.
        return 2;
    }

}
