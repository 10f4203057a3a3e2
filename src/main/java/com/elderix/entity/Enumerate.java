/*
 * Collects the fixed choice lists used by the entity classes, each a nested enum inside a
 * serializable holder: sex, job experience, company size, company nature, degree, job status,
 * expected salary range and message send state. None of the constants carries an explicit code, so
 * each value's ordinal() and ordering follow declaration order, and reordering or inserting
 * constants shifts them.
 */
package com.elderix.entity;

import java.io.Serializable;

/**
 * 枚举型.
 */
public class Enumerate implements Serializable {

    /**
     * 性别.
     */
    public enum Sex {
        none,
        man,
        woman,
    }

    /**
     * 工作经验.
     */
    public enum JobExperience {
        none,
        oneDown,
        oneToThree,
        threeToFive,
        fiveToTen,
        tenUp,
    }

    /**
     * 规模.
     */
    public enum Size {
        fifteenDown,
        fifteenToFifty,
        fiftyToOneHundredFifty,
        oneHundredFiftyToFiveHundred,
        fiveHundredToTwoThousand,
        twoThousandUp,
    }

    /**
     * 企业性质.
     */
    public enum Nature {
        privateEnterprises,
        foreignCompany,
        stateOwnedEnterprise,
        SinoForeignJointVenture,
    }

    /**
     * 学历.
     */
    public enum Degree {
        none,
        juniorCollege,
        undergraduateCourse,
        master,
        doctor,
    }

    /**
     * 目前状况.
     */
    public enum JobStatus {
        beOnTheJob,
        dimission,
        freshGraduate,
        noFind,
    }

    /**
     * 期望工资范围.
     */
    public enum SalaryRange {
        threeThousandDown,
        threeThousandToFiveThousand,
        fiveThousandToEightThousand,
        eightThousandToFifteenThousand,
        fifteenThousandToTwentyThousand,
        twentyThousandToThirtyThousand,
        thirtyThousandToFiftyThousand,
        fiftyThousandUp,
    }

    /**
     * 消息发送的状态.
     */
    public enum JTIMMessageStatus {
        /**
         * JTIMMessageWrapper starts a wrapper with this constant whenever its constructor is not
         * given a status.
         */
        AVIMMessageStatusNone,
        AVIMMessageStatusSending,
        AVIMMessageStatusSent,
        AVIMMessageStatusReceipt,
        AVIMMessageStatusFailed,
    }

}
