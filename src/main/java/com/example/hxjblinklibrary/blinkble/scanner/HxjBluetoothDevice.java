/*
 * Wraps a BluetoothDevice together with state parsed from its most recent ScanResult: the name,
 * the current, previous and highest RSSI, and flags and type codes read from manufacturer-specific
 * data. Building from a ScanResult runs update, which moves the old rssi into previousRssi so
 * hasRssiLevelChanged can compare signal bands across two scans. The Parcel constructor and
 * writeToParcel must use the same field order. equals and the matches methods go by device
 * address, and compareTo orders discoverable devices first, then stronger signal, then MAC.
 */
package com.example.hxjblinklibrary.blinkble.scanner;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Device object built from the last {@link ScanResult} received for it.
 */
public class HxjBluetoothDevice implements Parcelable, Comparable<HxjBluetoothDevice> {
    /**
     * The value of RSSI indicates that RSSI was not read successfully.
     */
    public static final int NO_RSSI = -1000;
    /**
     * Address prefix marking a device whose MAC has been set.
     */
    public static final String CLOUD_MAC_FLAG = "6";
    /**
     * Rebuilds instances through the Parcel constructor, so it depends on the read order matching
     * writeToParcel.
     */
    public static final Creator<HxjBluetoothDevice> CREATOR = new 	Creator<HxjBluetoothDevice>() {
        @Override
        public HxjBluetoothDevice createFromParcel(final Parcel source) {
            return new HxjBluetoothDevice(source);
        }

        @Override
        public HxjBluetoothDevice[] newArray(final int size) {
            return new HxjBluetoothDevice[size];
        }
    };
    private static final String TAG = HxjBluetoothDevice.class.getSimpleName();
    private final BluetoothDevice device;
    private ScanResult lastScanResult;
    private String name;
    private int rssi;
    /**
     * Holds the rssi from before the latest update; it stays 0 until the second update, because
     * rssi starts at 0 when built from a scan result.
     */
    private int previousRssi;
    /**
     * Starts at -128 so the first real reading replaces it; update only ever raises it, but
     * setHighestRssi can set any value.
     */
    private int highestRssi = -128;
    private boolean isPaired;
    private boolean isDiscoverable;
    private boolean isNewProtocol;
    private boolean hasLockEvent;
    private int lockType;
    private int chipType;
    private boolean settedMac;
    private boolean isSupportReSetMac;
    private boolean isSupported;


    /**
     * update fills in every scan-derived field, including previousRssi, which becomes 0 here.
     */
    public HxjBluetoothDevice(final ScanResult scanResult) {
        this.device = scanResult.getDevice();
        update(scanResult);
    }

    /**
     * No scan result is stored, so lastScanResult stays null and every flag keeps its default
     * until update is called.
     */
    public HxjBluetoothDevice(final BluetoothDevice device) {
        this.device = device;
        this.name = device.getName();
        this.rssi = NO_RSSI;
    }

    /**
     * Reads only the first entry of the manufacturer-specific data, which is the lowest company
     * key in the SparseArray. It returns 0 when there is no scan record or the index is past the
     * end, so a missing byte looks the same as a zero byte.
     */
    private byte getManufacturerDataByte(int index) {
        SparseArray<byte[]> mSparseArray = null;
        if (lastScanResult.getScanRecord() != null) {
            mSparseArray = lastScanResult.getScanRecord().getManufacturerSpecificData();
        }
        // With no scan record, an empty array makes the length check fail, so the method returns
        // 0.
        byte[] data = mSparseArray != null ? mSparseArray.valueAt(0) : new byte[0];
        if (data != null && data.length > index) {
            return data[index];
        }
        return 0;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding a field means
     * changing both methods the same way.
     */
    public HxjBluetoothDevice(final Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        lastScanResult = in.readParcelable(ScanResult.class.getClassLoader());
        name = in.readString();
        rssi = in.readInt();
        previousRssi = in.readInt();
        highestRssi = in.readInt();
        isPaired = in.readByte() != 0;
        isDiscoverable = in.readByte() != 0;
        isNewProtocol = in.readByte() != 0;
        hasLockEvent = in.readByte() != 0;
        lockType = in.readInt();
        chipType = in.readInt();
        settedMac = in.readByte() != 0;
        isSupportReSetMac = in.readByte() != 0;
        isSupported = in.readByte() != 0;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    /**
     * For example, "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff"; compareTo uses this form to break
     * ties.
     */
    public String getMac() {
        return device.getAddress().replace(":", "").toLowerCase();
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public ScanResult getScanResult() {
        return lastScanResult;
    }

    public int getHighestRssi() {
        return highestRssi;
    }

    /**
     * Returns true if the signal level has changed.
     * <p/>
     * This method compares previous and current signal level and returns
     * true only if the level has changed.
     *
     * @return True of the signal level changed.
     */
    public boolean hasRssiLevelChanged() {
        // RSSI in dBm is first taken as a percentage of -127..20 dBm. Bands are: up to 10 is 0,
        // 11 to 28 is 1, 29 to 45 is 2, 46 to 65 is 3, anything higher is 4. A move from 20 to 30
        // crosses a band and reports true, while 20 to 25 does not.
        final int rssiPercent = (int) (100.0f * (127.0f + this.rssi) / (127.0f + 20.0f));
        // After the first update previousRssi is still 0 dBm, which gives 86 percent and level 4,
        // so a newly built device reports a change unless its first reading is also in band 4.
        // NO_RSSI gives about -593 percent, which is level 0.
        final int previousRssiPercent = (int) (100.0f * (127.0f + this.previousRssi) / (127.0f + 20.0f));
        final int currentLevel;
        if (rssiPercent <= 10)
            currentLevel = 0;
        else if (rssiPercent <= 28)
            currentLevel = 1;
        else if (rssiPercent <= 45)
            currentLevel = 2;
        else if (rssiPercent <= 65)
            currentLevel = 3;
        else
            currentLevel = 4;

        final int previousLevel;
        if (previousRssiPercent <= 10)
            previousLevel = 0;
        else if (previousRssiPercent <= 28)
            previousLevel = 1;
        else if (previousRssiPercent <= 45)
            previousLevel = 2;
        else if (previousRssiPercent <= 65)
            previousLevel = 3;
        else
            previousLevel = 4;

        return currentLevel != previousLevel;
    }

    public ScanResult getLastScanResult() {
        return lastScanResult;
    }

    public int getPreviousRssi() {
        return previousRssi;
    }

    public boolean isPaired() {
        return isPaired;
    }

    public boolean isDiscoverable() {
        return isDiscoverable;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public boolean isNewProtocol() {
        return isNewProtocol;
    }

    public boolean isHasLockEvent() {
        return hasLockEvent;
    }

    public int getLockType() {
        return lockType;
    }

    public int getChipType() {
        return chipType;
    }

    /**
     * Only stores the result; flags, name and RSSI are parsed again only by update.
     */
    public void setLastScanResult(ScanResult lastScanResult) {
        this.lastScanResult = lastScanResult;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Does not touch previousRssi or highestRssi, unlike update.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setPreviousRssi(int previousRssi) {
        this.previousRssi = previousRssi;
    }

    public void setHighestRssi(int highestRssi) {
        this.highestRssi = highestRssi;
    }

    public void setPaired(boolean paired) {
        isPaired = paired;
    }

    public void setDiscoverable(boolean discoverable) {
        isDiscoverable = discoverable;
    }

    public void setNewProtocol(boolean newProtocol) {
        isNewProtocol = newProtocol;
    }

    public void setHasLockEvent(boolean hasLockEvent) {
        this.hasLockEvent = hasLockEvent;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public void setChipType(int chipType) {
        this.chipType = chipType;
    }

    public boolean isSettedMac() {
        return settedMac;
    }

    public void setSettedMac(boolean settedMac) {
        this.settedMac = settedMac;
    }

    public boolean isSupportReSetMac() {
        return isSupportReSetMac;
    }

    public void setSupportReSetMac(boolean supportReSetMac) {
        isSupportReSetMac = supportReSetMac;
    }

    /**
     * Updates the device with the current one. The previous RSSI is kept so {@link #hasRssiLevelChanged()} can
     * determine the signal change.
     *
     * @param scanResult the scan result used to obtain new signal level.
     */
    public void update(final ScanResult scanResult) {
        // Stored first because getManufacturerDataByte reads lastScanResult.
        this.lastScanResult = scanResult;
        // The name is replaced on every update and becomes null when there is no scan record, even
        // if it was set before.
        this.name = lastScanResult.getScanRecord() != null ? lastScanResult.getScanRecord().getDeviceName() : null;
        // Shifting before the overwrite is what lets hasRssiLevelChanged compare two consecutive
        // scans.
        this.previousRssi = this.rssi;
        this.rssi = scanResult.getRssi();
        if (this.highestRssi < this.rssi) {
            this.highestRssi = this.rssi;
        }

        Log.v(TAG, "scanResult = [" + scanResult.getDevice() + "]");
        // Byte 6 is a bit field: bit 0 paired, bit 1 discoverable, bit 2 new protocol, bit 3 lock
        // event, bit 4 reset MAC; any non-zero value marks the device supported. For example, 0x05
        // sets paired and new protocol.
        byte isSupportByte = getManufacturerDataByte(6);
        if (isSupportByte != 0) {
            isSupported = true;
            isPaired = ((isSupportByte & 0x01) != 0);
            isDiscoverable = ((isSupportByte & 0x02) != 0);
            isNewProtocol = ((isSupportByte & 0x04) != 0);
            hasLockEvent = ((isSupportByte >>> 3 & 0x01) != 0);
            isSupportReSetMac = ((isSupportByte >>> 4 & 0x01) != 0);
        } else {
            // When the byte is 0, only isSupported is cleared, and the other flags keep their
            // values from the previous update.
            isSupported = false;
        }
        // The flag is true when the address starts with "6".
        settedMac = this.getAddress().startsWith(CLOUD_MAC_FLAG);
        // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes 255.
        chipType = getManufacturerDataByte(7) & 0xFF;
        lockType = getManufacturerDataByte(8) & 0xFF;
    }

    public boolean matches(final ScanResult result) {
        return device.getAddress().equals(result.getDevice().getAddress());
    }

    /**
     * Returns false for null, empty, or strings shorter than 12 characters.
     */
    public boolean matches(String address) {
        if (TextUtils.isEmpty(address) || address.length() < 12) {
            return false;
        }
        // A bare hex MAC is uppercased and colons are inserted from the highest index down, so
        // earlier positions are not shifted: "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF".
        if (!address.contains(":")) {
            StringBuilder sb = new StringBuilder(address.toUpperCase());
            sb.insert(10, ":");
            sb.insert(8, ":");
            sb.insert(6, ":");
            sb.insert(4, ":");
            sb.insert(2, ":");
            return device.getAddress().equals(sb.toString());
        } else {
            // A colon-separated address is compared as given, so case matters here.
            return device.getAddress().equals(address);
        }
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        // Any object that is not an HxjBluetoothDevice falls through to Object identity and so is
        // not equal.
        if (o instanceof HxjBluetoothDevice) {
            final HxjBluetoothDevice that = (HxjBluetoothDevice) o;
            return this.device.getAddress().equals(that.device.getAddress());
        } else return super.equals(o);
    }

    /**
     * Write order must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(device, flags);
        dest.writeParcelable(lastScanResult, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeInt(previousRssi);
        dest.writeInt(highestRssi);
        dest.writeByte((byte) (isPaired ? 1 : 0));
        dest.writeByte((byte) (isDiscoverable ? 1 : 0));
        dest.writeByte((byte) (isNewProtocol ? 1 : 0));
        dest.writeByte((byte) (hasLockEvent ? 1 : 0));
        dest.writeInt(lockType);
        dest.writeInt(chipType);
        dest.writeByte((byte) (settedMac ? 1 : 0));
        dest.writeByte((byte) (isSupportReSetMac ? 1 : 0));
        dest.writeByte((byte) (isSupported ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 排序
     */
    @Override
    public int compareTo(HxjBluetoothDevice another) {
        // Returns 1 when only the other device is discoverable, which sorts discoverable devices
        // ahead.
        int byDiscoverable = another.isDiscoverable == this.isDiscoverable ? 0 :
                another.isDiscoverable ? 1 : -1;
        if (byDiscoverable == 0) {
            // Higher RSSI sorts first: this at -50 and another at -70 gives -20, so this comes
            // first.
            int byRssi = another.rssi - this.rssi;
            if (byRssi == 0) {
                // Equal RSSI is ordered by lowercase MAC, ascending.
                return this.getMac().compareTo(another.getMac());
            }
            return byRssi;
        }
        return byDiscoverable;
    }
}
