/*
 * A BaseCalendar subtype that also decides whether a channel number is allowed. Up to 1500 this is
 * membership in a fixed table; above that it is a repeating pattern of offsets. The other
 * constructors only pass their value to BaseCalendar.
 */
package channels;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import calendar.BaseCalendar;

public final class ChannelPlan extends BaseCalendar {
    /**
     * Ascending list of allowed values up to 1500; contains scans it linearly.
     */
    public final List<Integer> channels = Arrays.asList(1210, 1214, 1218, 1222, 1226, 1230, 1234, 1238, 1243, 1247,
            1251, 1255, 1259, 1263, 1267, 1271, 1276, 1280, 1284, 1288, 1292,
            1296, 1300, 1304, 1309, 1313, 1317, 1321, 1325, 1329, 1333, 1337, 1342,
            1346, 1350, 1354, 1358, 1362, 1366, 1370, 1375, 1379, 1383, 1387, 1391,
            1395, 1399, 1403, 1408, 1412, 1416, 1420, 1424, 1428, 1432, 1436, 1441,
            1445, 1449, 1453, 1457, 1461, 1465, 1469, 1474, 1478, 1482, 1486, 1490,
            1494, 1498);

    public ChannelPlan() {
    }

    @Override
    public boolean isAllowed(int channel) {
        if (channel <= 1500) {
            return channels.contains(channel);
        }
        // Values beyond the table follow a repeating 33-step pattern anchored at 1375.
        double freq = channel;
        double start = 1375;
        double diff = freq - start;
        // Any channel an exact multiple of 33 away from 1375 is accepted at once.
        if (diff == 0 || diff % 33 == 0) return true;
        // start moves to the last multiple of 33 from 1375 at or below the channel. For example,
        // 1520 gives diff 145 and start 1375 + 4·33 = 1507, so 1507, 1511 … 1535 and 1540 pass but
        // 1520 does not.
        if (diff > 0) {
            if (diff > 33) {
                start = start + (Math.floor(diff / 33) * 33);
            }
        } else {
            if (diff > -33) {
                start = 1342;
            } else {
                start = start - (Math.ceil(Math.abs(diff / 33)) * 33);
            }
        }
        // Offsets 0 to 28 in steps of 4, then 33. The array is ascending, which binarySearch
        // requires.
        double[] steps = {start, start + 4, start + 8, start + 12, start + 16, start + 20, start + 24, start + 28, start + 33};
        return Arrays.binarySearch(steps, freq) >= 0;
    }

    public ChannelPlan(Long value) {
        super(value);
    }

    public ChannelPlan(Date date) {
        super(date);
    }
}
