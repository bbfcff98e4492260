package dashboard;

/**
 * The figures of a business dashboard: page views and, for supplies, demands, announcements and
 * supply requests, how many there are in each state.
 */
public final class DashboardModel {

    public Counts pageCount = new Counts();
    public Counts supplies = new Counts();
    public Counts demands = new Counts();
    public Counts announcements = new Counts();
    public Counts supplyRequest = new Counts();

    public Counts getPageCount() {
        return pageCount;
    }

    public Counts getSupplies() {
        return supplies;
    }

    public Counts getDemands() {
        return demands;
    }

    public Counts getAnnouncements() {
        return announcements;
    }

    public Counts getSupplyRequest() {
        return supplyRequest;
    }

    /**
     * The counters of one kind of item.
     */
    public static final class Counts {
        public int numbers;
        public int total;
        public int visited;
        public int viewed;
        public int pending;
        public int accepted;
        public int rejected;

        public int getNumbers() {
            return numbers;
        }

        public int getTotal() {
            return total;
        }

        public int getVisited() {
            return visited;
        }

        public int getViewed() {
            return viewed;
        }

        public int getPending() {
            return pending;
        }

        public int getAccepted() {
            return accepted;
        }

        public int getRejected() {
            return rejected;
        }
    }
}
