// Stand-in for the cast-screen SDK's statistics reports (castlistener.CastReport), proprietary code
// that can't be had here: the kinds ConnectPhoneActivity reads.
package castlistener;

public abstract class CastReport {

    private CastReport() {
    }

    /** How the media path was set up. */
    public enum CandidateType {
        HOST("direct (host)"),
        SRFLX("through NAT (srflx)"),
        RELAY("relayed by TURN (relay)");

        private final String description;

        CandidateType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    public static final class CandidateTypeReport extends CastReport {
        private final CandidateType candidateType;

        public CandidateTypeReport(CandidateType candidateType) {
            this.candidateType = candidateType;
        }

        public CandidateType getCandidateType() {
            return candidateType;
        }
    }

    /** One quality figure: "loss_rate" (0..1), "rtt" (seconds) or "jitter" (seconds). */
    public static final class QosReport extends CastReport {
        private final String key;
        private final Object value;

        public QosReport(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }
}
