/*
 * Static helpers that derive figures and display values from an Order. They cover COD and distance
 * sums over its route stops, whether the order counts as active, status-to-colour and
 * status-to-text mappings, and a sorted timeline of its events. Route loops start at index 1, so
 * the stop at index 0 never counts toward a sum. Status checks compare exact uppercase strings
 * such as "IN PROCESS", so an unknown status falls through to a default. No state is kept; each
 * method reads only its arguments and, for isOrderActive, the system clock.
 */
package app.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.garrefen.library.R;
import com.garrefen.library.model.CODStatus;
import com.garrefen.library.model.Order;
import com.garrefen.library.model.RouteStop;

import app.api.model.ServiceRequest;
import app.order.extract.OrderExtractor;
import app.order.extract.Timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class OrderHelper  {

    /**
     * Adds the positive COD of stops after index 0 whose status is "COMPLETED". For example, stops
     * [origin, A COMPLETED 50, B pending 30, C COMPLETED -5] give 50. A null order or path gives
     * 0.
     */
    public static double sumCompletedCod (Order order){
        double sum = 0;
        if(order != null && order.getPath()!= null) {
            for (int i = 1; i < order.getPath().size(); i++) {
                RouteStop stop = order.getPath().get(i);
                if ("COMPLETED".equals(stop.getStatus()) && stop.getCod() > 0) {
                    sum += stop.getCod();
                }
            }
        }
        return sum;
    }

    /**
     * Distance of the stops marked "COMPLETED" after index 0, like sumCompletedCod; a null order
     * or path gives 0.
     */
    public static double sumTotalCompletedDistance(Order order) {
        double sum = 0;
        if (order != null && order.getPath() != null) {
            for (int i = 1; i < order.getPath().size(); i++) {
                RouteStop stop = order.getPath().get(i);
                if ("COMPLETED".equals(stop.getStatus())) {
                    sum += stop.getDistance();
                }
            }
        }
        return sum;
    }

    /**
     * Same positive-COD sum as sumCompletedCod but without the status filter, so pending and
     * failed stops count too.
     */
    public static double sumCod (Order order){
        double sum = 0;
        if(order != null && order.getPath()!= null) {
            for (int i = 1; i < order.getPath().size(); i++) {
                RouteStop stop = order.getPath().get(i);
                if (stop.getCod() > 0) {
                    sum += stop.getCod();
                }
            }
        }
        return sum;
    }

    /**
     * Skips index 0 and the stop at index, so an index of 0 or one out of range excludes nothing
     * extra. For example, CODs [-, 20, 30, 40] with index 2 give 60.
     */
    public static double sumCodExcluding (List<RouteStop> path, int index){
        double sum = 0;
        if(path!= null) {
            for (int i = 1; i < path.size(); i++) {
                RouteStop stop = path.get(i);
                if (stop.getCod() > 0 && i != index) {
                    sum += stop.getCod();
                }
            }
        }
        return sum;
    }

    /**
     * The order must be non-null, and when requests exist its path must be non-null too. The
     * positive item prices and values of every request are added to the positive CODs of stops
     * after index 0. A null request list gives 0 even if stops carry COD.
     */
    public static double sumAllCod(Order order){
        if(order.getRequests() == null) return 0;
        double sum = 0;
        for(ServiceRequest request: order.getRequests()){
            if(request.getItemPrice() > 0){
                sum += request.getItemPrice();
            }
            if(request.getValue() > 0){
                sum += request.getValue();
            }
        }
        double codSum = 0;
        for (int i = 1; i < order.getPath().size(); i++) {
            RouteStop stop = order.getPath().get(i);
            if (stop.getCod() > 0) {
                codSum += stop.getCod();
            }
        }
        return sum + codSum;
    }

    /**
     * An order is active when it is ACCEPTED or IN PROCESS, or when it is COMPLETED less than
     * three days ago.
     */
    public static boolean isOrderActive(Order order){
        if(order == null || order.getStatus() == null){
            return false;
        }
        boolean activeStatus = "ACCEPTED".equals(order.getStatus()) || "IN PROCESS".equals(order.getStatus());
        // Times are compared in seconds: the clock is divided by 1000, and 3*24*3600 = 259200. An
        // order completed 259199 s ago is still active; one completed 259200 s ago is not.
        boolean recentCompleted = "COMPLETED".equals(order.getStatus()) && (((System.currentTimeMillis() / 1000) - order.getCompleteTime()) <3* 24 * 3600);
        return activeStatus || recentCompleted;
    }

    /**
     * returning must not be null, since it is unboxed before the status is read. When true, it
     * wins over any status. Unknown or null statuses get the assigning colour, and FAILED,
     * REJECTED and CANCELLED share one colour.
     */
    public static int getStatusColor(String status, Boolean returning){
        if(returning){
            return R.color.order_status_returning;
        }
        if("CONFIRMING".equals(status)){
            return R.color.order_status_confirming;
        }
        else if("ASSIGNING".equals(status)){
            return R.color.order_status_assigning;
        }
        else if("PAYING".equals(status)){
            return R.color.order_status_paying;
        }
        else if("IDLE".equals(status)){
            return R.color.order_status_idle;
        }
        else if("CANCELLED".equals(status)){
            return R.color.order_status_canceled;
        }
        else if("COMPLETED".equals(status)){
            return R.color.order_status_completed;
        }
        else if("IN PROCESS".equals(status)){
            return R.color.order_status_in_progress;
        }
        else if("ACCEPTED".equals(status)){
            return R.color.order_status_accepted;
        }
        else if("FAILED".equals(status)){
            return R.color.order_status_canceled;
        }
        else if("REJECTED".equals(status)){
            return R.color.order_status_canceled;
        }
        return R.color.order_status_assigning;
    }

    /**
     * Maps an action to the status it leads to. Pickup and board both give IN PROCESS, and an
     * unknown action gives an empty string.
     */
    public static String mapActionToStatus(String action){
        if ("order_accept".equals(action)){
            return "ACCEPTED";
        }
        else if ("order_confirm".equals(action)){
            return "ASSIGNING";
        }
        else if ("order_pickup".equals(action) || "order_board".equals(action)){
            return "IN PROCESS";
        }
        else if ("order_complete".equals(action)){
            return "COMPLETED";
        }
        else if ("order_cancel".equals(action)){
            return "CANCELLED";
        }
        return "";
    }

    /**
     * statusId stays 0 for an unknown status, which yields an empty string. return_flag is unboxed
     * only for IN PROCESS, where true picks the on-trip text.
     */
    public static String getStatusText(Context context, String status, Boolean return_flag){

        int statusId = 0;

        if ("ASSIGNING".equals(status)) {
            statusId = R.string.status_assigning_2;
        }else if ("CANCELLED".equals(status)) {
            statusId = R.string.status_cancel;
        }else if ("COMPLETED".equals(status)) {
            statusId = R.string.status_completed_2;
        }else if ("REJECTED".equals(status)) {
            statusId = R.string.status_rejected;
        }else if ("IN PROCESS".equals(status)) {
            statusId = return_flag ?R.string.status_on_trip :R.string.status_in_process_2;
        }else if ("ACCEPTED".equals(status)) {
            statusId = R.string.status_accepted_2;
        }else if ("FAILED".equals(status)) {
            statusId = R.string.status_failed;
        }else if ("CONFIRMING".equals(status)){
            statusId = R.string.status_confirming_2;
        }else if ("IDLE".equals(status)){
            statusId = R.string.status_idle_2;
        }else if ("PAYING".equals(status)){
            statusId = R.string.status_paying_2;
        }
        if (statusId > 0) {
            return context.getString(statusId);
        }
        return "";
    }


    /**
     * A non-negative etaMinutes selects the ETA wording, but only for IN PROCESS and ACCEPTED;
     * other statuses with an ETA reach the empty result. An ETA of exactly 0 means arrived;
     * otherwise the minutes are truncated, so 4.7 shows as 4.
     */
    public static Spanned getStatusDescription(Context context, String status, String name, float etaMinutes, boolean isOnDetail, String itemValue, String itemQuantity) {

        if (etaMinutes >= 0) {
            if ("IN PROCESS".equals(status)) {
                if (etaMinutes == 0) {
                    return Html.fromHtml(context.getString(R.string.status_inprocess_has_arrived_text, name));
                }
                return Html.fromHtml(context.getString(R.string.status_inprocess_with_eta_text, name, "" + (int) etaMinutes));
            } else if ("ACCEPTED".equals(status)) {
                if (etaMinutes == 0) {
                    return Html.fromHtml(context.getString(R.string.status_accepted_has_arrived_text, name));
                }
                return Html.fromHtml(context.getString(R.string.status_accepted_with_eta_text, name, "" + (int) etaMinutes));
            }
        } else {

            // With a negative ETA, templates that take arguments return at once, while
            // argument-free ones are stored in statusId and formatted at the end. A null or empty
            // name chooses the unnamed wording, and isOnDetail chooses between detail and list
            // text.
            int statusId = 0;

            if ("ASSIGNING".equals(status)) {
                statusId = R.string.status_assigning_text;
            }
            else if ("CANCELLED".equals(status)) {
                statusId = R.string.status_cancel_text;
            }
            else if ("COMPLETED".equals(status)) {
                return Html.fromHtml(context.getString(R.string.status_complete_with_eta_text, name));
            }
            else if ("REJECTED".equals(status)) {
                statusId = R.string.status_rejected;
            }
            else if ("IN PROCESS".equals(status)) {
                if (isOnDetail) {
                    if (name == null || name.isEmpty()) {
                        statusId = R.string.status_in_process_order_description_no_name;
                    } else {
                        return  Html.fromHtml(context.getString(R.string.status_in_process_order_description, name));
                    }
                } else {
                    if (name == null || name.isEmpty()) {
                        statusId = R.string.status_in_process_text;
                    } else {
                        return Html.fromHtml(context.getString(R.string.status_inprocess_without_eta_text, name));
                    }
                }
            }
            else if ("ACCEPTED".equals(status)) {
                if (isOnDetail) {
                    if (name == null || name.isEmpty()) {
                        // In the detail view, ACCEPTED always returns directly and fills itemValue
                        // and itemQuantity into the text.
                        return Html.fromHtml(context.getString(R.string.status_accepted_order_description_no_name, itemValue, itemQuantity));
                    } else {
                        return Html.fromHtml(context.getString(R.string.status_accepted_order_description, name, itemValue, itemQuantity));
                    }
                } else {
                    if (name == null || name.isEmpty()) {
                        statusId = R.string.status_accepted_text;
                    } else {
                        return Html.fromHtml(context.getString(R.string.status_accepted_without_eta_text, name));
                    }
                }
            } else if ("FAILED".equals(status)) {
                statusId = R.string.status_failed_text;
            } else if ("CONFIRMING".equals(status)) {
                statusId = R.string.status_confirming_text;
            } else if ("PAYING".equals(status)) {
                statusId = R.string.status_paying_text;
            } else if ("IDLE".equals(status)){
                statusId = R.string.status_idle_text;
            }
            if (statusId > 0) {
                return Html.fromHtml(context.getString(statusId));
            }
        }
        // Reached for statuses with no text, including any status other than IN PROCESS and
        // ACCEPTED that has a non-negative ETA.
        return Html.fromHtml("");
    }

    /**
     * order and its path must be non-null. Events are collected as timestamped type codes, sorted
     * by time, followed by one pending step chosen from the last event, then numbered. The
     * creation time always yields two entries: type 1, then type 10 for PAYING orders or 2
     * otherwise.
     */
    public static List<OrderExtractor> buildTimeline(Order order){
        List<OrderExtractor> timeline = new ArrayList<>();
        timeline.add(new Timeline((long) order.getCreateTime(), 1));
        if ("PAYING".equals(order.getStatus())) {
            timeline.add(new Timeline((long) order.getCreateTime(), 10));
        }
        else {
            timeline.add(new Timeline((long) order.getCreateTime(), 2));
        }
        // A confirm time adds a second type-2 entry beside the one made from the creation time.
        if(order.getConfirmTime() > 0) {
            timeline.add(new Timeline((long) order.getConfirmTime(), 2));
        }
        if(order.getAcceptTime() > 0) {
            timeline.add(new Timeline((long) order.getAcceptTime(), 3));
        }

        if(order.getPickupTime() > 0) {
            timeline.add(new Timeline((long) order.getPickupTime(), 4));
        }
        // set when any drop-off stop has failed
        boolean lastStopFailed = false;
        // With more than two stops, every stop after index 0 that has a status adds a fail step
        // (7) or a completion step (8, or 16 for returning documents) carrying its stop index. The
        // order completion (5) is added only if no stop failed.
        if(order.getPath().size() > 2){
            for(int i = 1 ; i< order.getPath().size(); i++){
                RouteStop stop = order.getPath().get(i);
                if(stop.getStatus() != null){
                    Timeline timelineStep;
                    if("FAILED".equals(stop.getStatus())){
                        timelineStep =  new Timeline((long) stop.getFailTime(), 7);
                        lastStopFailed = true;
                    }else {
                        int type = order.isReturningDoc() ? 16 : 8;
                        timelineStep = new Timeline((long) stop.getCompleteTime(), type);
                    }
                    timelineStep.setPosition(i);
                    timeline.add(timelineStep);
                }
            }
            if(order.getCompleteTime() > 0 && !lastStopFailed){
                timeline.add(new Timeline((long) order.getCompleteTime(), 5));
            }
        }else if(order.getPath().size() > 1){
            RouteStop stop = order.getPath().get(1);
            if(stop.getStatus() != null){
                Timeline timelineStep;
                if("FAILED".equals(stop.getStatus())){
                    timelineStep =  new Timeline((long) stop.getFailTime(), 7);
                    lastStopFailed = true;
                }else {
                    int type = order.isReturningDoc() ? 16 : 8;
                    timelineStep = new Timeline((long) stop.getCompleteTime(), type);
                }
                timeline.add(timelineStep);
            }
        }


        // Rental orders add a completion step whatever the path length, so a rental with more than
        // two stops can get type 5 twice.
        if (order.isRental() && order.getCompleteTime() > 0 && !lastStopFailed) {
            timeline.add(new Timeline((long) order.getCompleteTime(), 5));
        }

        if(order.getCancelTime() > 0) {
            timeline.add(new Timeline((long) order.getCancelTime(), 6));
        }

        if(order.getReturnTime() > 0) {
            // The return step is 17 when the document was returned and 9 otherwise.
            int type = order.isDocReturned() ? 17 : 9;
            timeline.add(new Timeline((long) order.getReturnTime(), type));
        }

        // Sort by time
        Collections.sort(timeline, (order1, order2) ->compareByTime(order1, order2));
        // The list holds at least the two creation entries, so get(size - 1) always has an
        // element. The pending step depends on the latest event: 4 gives 12; a failed stop with
        // the indicator shown and no return time gives 11; 2 gives 13 unless the order is IDLE; 3
        // gives 15 for a ride whose sub-status is ARRIVED and 14 otherwise. Pending steps are
        // added after sorting, so they stay last despite their timestamp of 0.
        Timeline lastStep = (Timeline) timeline.get(timeline.size() - 1);
        if(lastStep.getIndex() == 4){
             timeline.add(new Timeline(0, 12));
        }else if(lastStopFailed && order.shouldShowPRIndicator() && order.getReturnTime() <=0){
            timeline.add(new Timeline(0, 11));
        }else if(lastStep.getIndex() == 2  && !"IDLE".equals(order.getStatus())){
            timeline.add(new Timeline(0, 13));
        }else if(lastStep.getIndex() == 3){
            if(order.isRide() && Objects.equals(order.getSubStatus(), "ARRIVED")){
                timeline.add(new Timeline(0, 15));
            }else {
                timeline.add(new Timeline(0, 14));
            }
        }

        // Runs after the pending step is added, so every entry, including that step, gets the
        // order id, its final list position as count, and the provider.
        for (int i=0;i < timeline.size(); i++){
            Timeline objectTimeline =(Timeline) timeline.get(i);
            objectTimeline.setLabel(order.getId());
            objectTimeline.setCount(i);
            objectTimeline.setProvider(order.getProvider());
        }
        return timeline;
    }

    /**
     * currentStop must be non-null. With no order, a stop is pending when it has a payment method
     * and a COD status other than completed. With an order, the order must also be IN PROCESS or
     * COMPLETED and the stop not FAILED. Same-day orders are then pending only when
     * hasSDPickedUpFor returns true for the stop.
     */
    public static boolean isCodPending(Order order, RouteStop currentStop){
        if (order == null) {
            if (currentStop.getCodPaymentMethod() != null && currentStop.getCodStatus() != null
                    && !currentStop.getCodStatus().equals(CODStatus.COMPLETED.getValue())) {
                return true;
            }
        } else {
            if ((Objects.equals(order.getStatus(), "IN PROCESS") || Objects.equals(order.getStatus(), "COMPLETED"))
                    && !"FAILED".equals(currentStop.getStatus())
                    && currentStop.getCodPaymentMethod() != null
                    && !CODStatus.COMPLETED.getValue().equals(currentStop.getCodStatus())
                    && currentStop.getCodStatus() != null) {
                return order.isFromSameDay() ? order.hasSDPickedUpFor(currentStop) : true;
            }
        }
        return false;
    }

    /**
     * order must be non-null. Only the three listed values count, so a null covidInfo gives false.
     */
    public static boolean hasCovidInfo(Order order){
       return  "1st_dose".equals(order.covidInfo) || "2nd_dose".equals(order.covidInfo) || "recovery".equals(order.covidInfo);
    }

    /**
     * Sorts ascending by timestamp by casting the difference to int. Equal timestamps compare as
     * 0, and Collections.sort is stable, so such steps keep their insertion order; the two
     * creation entries, for example, stay in order.
     */
    private static int compareByTime(OrderExtractor order1, OrderExtractor order2) {
        Timeline timeline1 = (Timeline) order1;
        Timeline timeline2 = (Timeline) order2;
        return (int) (timeline1.getTimestamp() - timeline2.getTimestamp());
    }

    /**
     * True only when the stops after index 0 carry positive COD, some request category contains
     * the transfer postfix, and no stop, index 0 included, has a COD payment method. sumCod runs
     * before the null check but handles a null order itself.
     */
    public static boolean hasTransferCod(Order order) {
        boolean transferCod = false;
        if (OrderHelper.sumCod(order) > 0 && order != null && order.getRequests() != null) {
            for (ServiceRequest request : order.getRequests()) {
                if (request.getCategory().contains(Order.TRANSFER_COD_POSTFIX)) {
                    transferCod = true;
                    break;
                }
            }
            if (transferCod) {
                for (RouteStop stop : order.getPath()) {
                    if (stop.getCodPaymentMethod() != null) {
                        transferCod = false;
                        break;
                    }
                }
            }
        }
        return transferCod;
    }

    /**
     * A transfer-COD request makes the order unsettled until a supplier payment transaction id
     * exists. Orders with no such request, or with a null order or request list, count as settled.
     */
    public static boolean isTransferCodSettled (Order order) {
        boolean settled = true;
        if (order != null && order.getRequests() != null) {
            for (ServiceRequest request : order.getRequests()) {
                if (request.getCategory().contains(Order.TRANSFER_COD_POSTFIX)) {
                    if (order.getSupplierPaymentTransId() == null) {
                        return false;
                    }
                }
            }
        }
        return settled;
    }
}
