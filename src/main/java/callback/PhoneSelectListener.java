package callback;

import java.util.List;

/**
 * Called when phones are to be moved to another group: the target group's sid and the sids of
 * the phones to move.
 */
public interface PhoneSelectListener {

    void onPhoneSelected(String groupSid, List<String> containerSids);
}
