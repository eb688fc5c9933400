Feature: Phoenix online motor shop, and the integration of its policies into BaNCS

  Scenario: Buy a private car policy and find it in BaNCS
    Given Read the input data for the "PHOENIX" Application to verify "Phoenix"
      | TestData | TC_PH_PC |
    And Login into the "Phoenix" application
    And Enter Registration Details
    And Select the vehicle model
    And Enter Previous policy Date
    And Enter policy Details
    And Enter the contact Details
    And Click on "Continue" Button
    And Enter OTP Details
    And Click on "Verify OTP" Button
    And Save the Quote number
    And Click on "Select_all" link
    And Check the premium amount
    And Click on "PROCEED" Button
    And Enter Owner Details
    And Enter Four wheeler Details
    And Enter Registration Address Details
    And Enter nominee Details
    And Enter KYC verification Details
    And Click on "Pay Now" Button
    And Enter the payment Details
    And Save the Policy and Proposal Number
    And Trigger the API for Bancs Integration
    And Login into the application as "User1"
    And Check the policy number in Bancs

  Scenario: Buy a two-wheeler policy and find it in BaNCS
    Given Read the input data for the "PHOENIX" Application to verify "Phoenix"
      | TestData | TC_PH_TW |
    And Login into the "Phoenix" application
    And Enter Registration Details
    And Select the vehicle model
    And Enter Previous policy Date
    And Enter policy Details
    And Enter the contact Details
    And Click on "Continue" Button
    And Enter OTP Details
    And Click on "Verify OTP" Button
    And Save the Quote number
    And Click on "Select_all" link
    And Check the premium amount
    And Click on "PROCEED" Button
    And Enter Owner Details
    And Enter Two wheeler Details
    And Enter Registration Address Details
    And Enter nominee Details
    And Enter KYC verification Details
    And Click on "Pay Now" Button
    And Enter the payment Details
    And Save the Policy and Proposal Number
    And Trigger the API for Bancs Integration
    And Login into the application as "User1"
    And Check the policy number in Bancs

  Scenario: Find a policy named in the sheet in BaNCS
    Given Read the input data for the "PHOENIX" Application to verify "Phoenix"
      | TestData | TC_PH_BANCS |
    And Login into the application as "User1"
    And Check the policy number in Bancs
