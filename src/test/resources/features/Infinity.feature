Feature: Infinity renewal payment

  Scenario: A customer pays the renewal of a policy
    Given Read the input data for the "INFINITY" Application to verify "Infinity"
      | TestData | TC_IN_01 |
    Then Launch the Infinity portal and enter the policy details
    And Select the KYC Verification Type
    And Enter the Contact Number
    And Select payment method
    And Select the different bank
    Then Verify that payment is success
