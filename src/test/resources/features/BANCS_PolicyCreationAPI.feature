Feature: BaNCS policies through the REST services

  Scenario: Create a policy through the services
    Given Read the input data for the "BANCS" Application to verify "BANCS_API"
      | TestData | TC_API_01 |
    And Get PolicyNumber for the product PC_SOD
    And Set the policy number in excel

  Scenario: Create an OEM policy through the services
    Given Read the input data for the "BANCS" Application to verify "BANCS_API"
      | TestData | TC_API_01 |
    And Get PolicyNumber for the product PC_Toyota_OEM
    And Set the policy number in excel

  Scenario: A policy created through the services is found in BaNCS
    Given Read the input data for the "BANCS" Application to verify "BANCS_API"
      | TestData | TC_API_01 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Verify cancellation policy details
