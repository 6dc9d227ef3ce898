#!/usr/bin/env python3
"""Points the slidinguppanel classes' old support-library names at their androidx classes (the
library was built against android.support, which the app does not ship): rewrites the class
files' constant pools in place. Args: class files."""
import struct, sys

NAMES = [
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

for path in sys.argv[1:]:
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n].decode("utf-8", "surrogatepass")
            for old, new in NAMES:
                text = text.replace(old, new)
            raw = text.encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(raw)) + raw)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    open(path, "wb").write(b"".join(out))
